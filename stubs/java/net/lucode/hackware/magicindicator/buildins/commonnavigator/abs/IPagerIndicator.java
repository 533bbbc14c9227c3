// Stand-in for the MagicIndicator tab-strip library, which is served only from JitPack: the mark under
// the titles (a View laid over them), fed the pager's page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The row of title views, in page order; the indicator reads their bounds when it draws. */
    void setTitleContainer(ViewGroup titles);
}
