// Stand-in for net.lucode.hackware.magicindicator.abs.IPagerNavigator, not served by the registry.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it is told the selected page. */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
