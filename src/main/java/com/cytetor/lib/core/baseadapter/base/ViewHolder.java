/*
 * RecyclerView holder that also keeps its item view in a second field, returned by getConvertView.
 */
package com.cytetor.lib.core.baseadapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder
{
	private View mConvertView;

	public ViewHolder(View itemView)
	{
		super(itemView);
		mConvertView = itemView;
	}

	public View getConvertView()
	{

		return mConvertView;
	}
}
