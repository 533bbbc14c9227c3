// Stand-in for the MagicIndicator tab-strip library, which is served only from JitPack: a title in the
// strip (a View), told when its page becomes or stops being the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
