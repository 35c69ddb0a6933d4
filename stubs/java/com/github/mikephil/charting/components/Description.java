// Stand-in for MPAndroidChart 3.1.x (com.github.PhilJay, served by no registry here): components.Description, a text
// drawn at the bottom right of the chart. Only the members the app calls and the chart needs; written from its callers and the library's docs.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
