// Stand-in for the MaterialWidget PaperButton (com.material.widget.PaperButton): a button whose
// setColor(int) colour becomes its background when applyColor() is called.
package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PaperButton extends Button {
    private int color;

    public PaperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void applyColor() {
        setBackgroundColor(color);
    }
}
