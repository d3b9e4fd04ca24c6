// Stand-in for the PhotoView library, which no registry reached here serves: a plain image view
// with the constructor that layout inflation calls. It does not zoom or pan.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
