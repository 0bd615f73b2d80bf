package com.wt.weiutils.contrarywind.interfaces;

/**
 * An item that tells the wheels the text to show for it.
 */
public interface IPickerViewData {
    /**
     * This text is shown on the wheel instead of toString().
     */
    String getPickerViewText();
}
