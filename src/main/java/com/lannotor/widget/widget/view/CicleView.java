/*
 * Draws one filled dot at the centre of the view, on top of whatever the base View draws. Colour
 * and radius come from the Cicle_View styled attributes, falling back to opaque white and 10 px,
 * and setColor changes the colour later and triggers a redraw.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lannotor.widget.R;

/**
 * 居中绘制一个实心圆点
 */
public class CicleView extends View {

    private Paint paint;
    private int color=0xffffffff;
    //画点点的半径   单位px
    private int radius=10;
    public CicleView(Context context) {
        this(context,null);
        initAttributes(context,null);
    }

    public CicleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CicleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }
    private void initAttributes(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.Cicle_View);
        color=typedArray.getColor(R.styleable.Cicle_View_vtbColor,color);
        // getDimensionPixelOffset converts the dimension to pixels and drops any fraction, so the
        // attribute can be given in dp.
        radius=typedArray.getDimensionPixelOffset(R.styleable.Cicle_View_vtbRadius,radius);
        typedArray.recycle();
    }

    /**
     * Overrides draw rather than onDraw and calls super first, so the dot is painted over the
     * background and the rest of the View's drawing.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius,paint);

    }
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }


}
