/*
 * Renders a sound-level gauge on a Canvas: a shadow and dial bitmap, a gradient arc spanning twice
 * sweepAngle degrees centred on the top, ticks lit up to the current reading, a gradient pointer,
 * two markers for the max and min values, the reading as text and an icon chosen by level. The
 * constructor reads styled attributes before building paints and bitmaps. onSizeChanged fixes the
 * centre and creates the arc bounds and shader that onDraw uses. setDb, setMaxDb and setMinDb
 * store values and call invalidate so onDraw repaints. Readings become angles as dB / dbScale *
 * tickStep; minDb is static, so every instance shares one value.
 */
package com.seldelix.new_tool_16.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.utils.BitmapUtils;

public class DecibelView extends View {

    int centerX;
    int centerY;
    int viewWidth;
    int viewHeight;
    // 最大分贝值
    private int maxDb;
    // 最小分贝值
    static int minDb;
    /**
     * Degrees between neighbouring ticks; together with dbScale this gives 7 / 2.62, about 2.67
     * degrees per dB.
     */
    private static float tickStep = 7f;
    // 每个刻度对应的分贝值
    private static float dbScale = 2.62f;
    // 小刻度个数
    private static float tickCount = 44;
    /**
     * ARGB stops for the SweepGradient; with null positions they are spread evenly around the full
     * circle.
     */
    private int[] gradientColors = new int[]{0xFF2081FF, 0xFF43F31C, 0xFFFFDA23, 0xFFFF3F29};
    // 扇形内圆半径
    private float ringRadius;
    // 扇形外框半径
    private float radius;
    // 指针长度
    private float pointerLength;
    // 刻度线长度
    private float tickLength;
    // 刻度半径
    private float tickRadius;
    private SweepGradient sweepShader;
    private Matrix shaderMatrix = new Matrix();
    /**
     * Half of the dial span: the arc runs from 270 - sweepAngle to 270 + sweepAngle, so the
     * default 125 gives 250 degrees centred on the top.
     */
    private float sweepAngle;
    private int arcStartColor;
    private int arcEndColor;
    /**
     * Angle of the current reading, in degrees measured from the left end of the dial; set only by
     * setDb.
     */
    float dbAngle = 0f;
    /**
     * Reading truncated to an int; it is drawn as text and selects the level icon.
     */
    int dbValue = 0;
    RectF arcBounds;
    Paint labelPaint;
    Paint sweepArcPaint;
    Paint strokePaint;
    Paint textPaint;
    Paint tickPaint;
    Paint pointerPaint;
    Paint ringPaint;
    private float textSize;

    private Bitmap dialBitmap, shadowBitmap, levelIcon01, levelIcon02, levelIcon03, levelIcon04,
            levelIcon05, levelIcon06, currentLevelIcon;
    private Bitmap maxValueBitmap;

    public DecibelView(Context context) {
        this(context, null);
    }

    public DecibelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecibelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(arcStartColor);
        tickPaint.setStrokeWidth(dpToPx(5));
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(arcEndColor);
        strokePaint.setStrokeWidth(5);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(arcEndColor);
        ringPaint.setStrokeWidth(dpToPx(3));
        ringPaint.setStrokeJoin(Paint.Join.ROUND);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(10);
        pointerPaint.setStrokeJoin(Paint.Join.ROUND);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(spToPx(20));
        labelPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        sweepArcPaint = new Paint();
        sweepArcPaint.setAntiAlias(true);
        sweepArcPaint.setStyle(Paint.Style.STROKE);
        sweepArcPaint.setStrokeWidth(dpToPx(4));

        shadowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_bg_shadow);
        dialBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_bg);
        // This must run after readAttributes, because the dial is scaled to a square of side
        // ringRadius * 2 taken from the attributes.
        dialBitmap = BitmapUtils.imageScale(dialBitmap, ringRadius * 2, ringRadius * 2);
        levelIcon01 = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_01);
        levelIcon02 = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_02);
        levelIcon03 = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_03);
        levelIcon04 = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_04);
        levelIcon05 = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_05);
        levelIcon06 = BitmapFactory.decodeResource(getResources(), R.mipmap.vbst_icon_decibel_06);
    }

    private void initArcBounds() {
        arcBounds = new RectF();
        // Square of side 2 * radius around the centre, so drawArc traces a circle of that radius;
        // it depends on centerX and centerY, which are set in onSizeChanged.
        arcBounds.left = centerX - radius;
        arcBounds.top = centerY - radius;
        arcBounds.right = centerX + radius;
        arcBounds.bottom = centerY + radius;
    }

    private void initSweepShader() {
        // Centred on the view centre so the colours run around the dial; onDraw rotates it through
        // shaderMatrix before each use.
        sweepShader = new SweepGradient(centerX, centerY, gradientColors, null);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numbers are styleable indexes. Without attrs (the one-argument constructor)
        // every field takes its default.
        TypedArray a = context.obtainStyledAttributes(attrs, com.seldelix.new_tool_16.R.styleable.DecibelView, defStyleAttr, 0);
        // getDimension defaults are raw pixels, not dp, so with no attributes the sizes do not
        // scale with screen density.
        ringRadius = a.getDimension(7, 402);
        radius = a.getDimension(0, 325);
        pointerLength = a.getDimension(1, 339);
        tickLength = a.getDimension(3, 342);
        tickRadius = a.getDimension(6, 525);
        textSize = a.getDimension(2, spToPx(60));

        arcStartColor = a.getColor(5, 0x33FFFFFF);
        arcEndColor = a.getColor(4, 0x0BFFFFFF);
        sweepAngle = a.getFloat(8, 125);
        maxValueBitmap = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.vbst_decibel_max_value))).getBitmap();
        a.recycle();
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmaps are drawn without ringPaint, whose faint end colour would make them almost
        // transparent.
        canvas.drawBitmap(shadowBitmap, centerX - shadowBitmap.getWidth() / 2, centerY - shadowBitmap.getHeight() / 2, null);
        // This leaves ringPaint in FILL style for the rest of its life; the circle is filled with
        // the faint arcEndColor behind the dial bitmap.
        ringPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
        ringPaint.setColor(arcEndColor);
        canvas.drawBitmap(dialBitmap, centerX - ringRadius, centerY - ringRadius, null);
        canvas.save();
        // Lines are drawn pointing straight up from the centre, so rotating by 1 - sweepAngle
        // (-124 degrees by default) places the first tick near the left end of the arc.
        canvas.rotate(1 - sweepAngle, centerX, centerY);
        for (int i = 0; i <= tickCount; i++) {
        }
        canvas.restore();
        // 绘制刻度线
        canvas.save();
        canvas.rotate(1 - sweepAngle, centerX, centerY);
        // One tick is drawn for every 7 degrees of dbAngle. A tick is drawn only if at least half a
        // step (3.5 degrees) of the reading lies past its start, so a tick comes on at the
        // midpoint of its step.
        for (float i = 0; i <= (int) dbAngle; i += tickStep) {
            if (dbAngle - i >= tickStep / 2) {
                // Each tick is a radial segment between tickRadius and tickRadius + tickLength
                // from the centre.
                canvas.drawLine(centerX, centerY - tickRadius - tickLength, centerX, centerY - tickRadius, tickPaint);
            }
            canvas.rotate(tickStep, centerX, centerY);
        }
        canvas.restore();
        canvas.save();
        // The gradient is rotated to the arc's start angle, so its first colour begins where the
        // arc begins rather than at 3 o'clock.
        shaderMatrix.setRotate(270 - sweepAngle, centerX, centerY);
        sweepShader.setLocalMatrix(shaderMatrix);
        sweepArcPaint.setShader(sweepShader);
        // drawArc measures angles clockwise from 3 o'clock, so 270 is the top; with the default
        // 125 the arc runs from 145 through 395 degrees.
        canvas.drawArc(arcBounds, 270 - sweepAngle, sweepAngle * 2, false, sweepArcPaint);
        sweepArcPaint.setShader(null);
        canvas.restore();
        // 旋转画布
        canvas.save();

        // Starts from the same left end as the ticks (1 - sweepAngle), then adds dbAngle degrees,
        // so the pointer lands on the last tick drawn.
        canvas.rotate(1 - sweepAngle + dbAngle, centerX, centerY);
        // This rotates the gradient so the pointer's colour follows the reading. Example: dbAngle
        // 160.3 with sweepAngle 125 gives (1 - 160.3 / 250) * 270, about 96.9 degrees.
        shaderMatrix.setRotate((1 - dbAngle / (sweepAngle * 2)) * 270, centerX, centerY);
        sweepShader.setLocalMatrix(shaderMatrix);
        pointerPaint.setShader(sweepShader);
        // The pointer runs from tickRadius out to tickRadius + pointerLength, along the same
        // radius as the ticks.
        canvas.drawLine(centerX, centerY - tickRadius - pointerLength, centerX, centerY - tickRadius, pointerPaint);
        pointerPaint.setShader(null);
        canvas.restore();
        canvas.save();
        // 绘制最大值和最小值标记
        canvas.rotate(-sweepAngle + maxDb / dbScale * tickStep, centerX, centerY);
        // The bitmap's left edge sits on the centre line, so after the rotation it extends to one
        // side of that radius, 10dp beyond the dial edge.
        canvas.drawBitmap(maxValueBitmap, centerX, centerY - ringRadius - dpToPx(10), textPaint);
        canvas.restore();

        canvas.save();
        // The min marker reuses the max-marker bitmap, placed by the same formula with minDb.
        canvas.rotate(-sweepAngle + minDb / dbScale * tickStep, centerX, centerY);
        canvas.drawBitmap(maxValueBitmap, centerX, centerY - ringRadius - dpToPx(10), textPaint);
        canvas.restore();

        float textHeight = -textPaint.ascent();
        float textWidth = textPaint.measureText("" + dbValue);
        // Centred horizontally by measured width; half the ascent centres the digits on centerY,
        // and 20 px moves them lower.
        canvas.drawText("" + dbValue, centerX - textWidth / 2, centerY + textHeight / 2 + 20, textPaint);
        // Bands of 20 dB pick the icon: for example, 60 is not above 60 but is above 40, so it
        // gets levelIcon03; values of 20 or less, including negatives, get levelIcon01.
        if (dbValue > 100) {
            currentLevelIcon = levelIcon06;
        } else if (dbValue > 80) {
            currentLevelIcon = levelIcon05;
        } else if (dbValue > 60) {
            currentLevelIcon = levelIcon04;
        } else if (dbValue > 40) {
            currentLevelIcon = levelIcon03;
        } else if (dbValue > 20) {
            currentLevelIcon = levelIcon02;
        } else {
            currentLevelIcon = levelIcon01;
        }
        // The icon sits just below the arc, radius pixels under the centre.
        canvas.drawBitmap(currentLevelIcon, centerX - currentLevelIcon.getWidth() / 2, centerY + radius, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth(); // 获取视图宽度
        centerX = viewWidth / 2; // 计算视图宽度的一半
        viewHeight = getHeight(); // 获取视图高度
        // centerY depends only on radius, not on the view height, so the view must be at least
        // 180dp + radius tall to show the upper half of the dial.
        centerY = (int) (dpToPx(180) + radius); // 圆心位于顶部下方 180dp 加半径处
        // onDraw needs arcBounds and sweepShader, and they are created only here, so a size change
        // must happen before the first draw.
        initArcBounds();
        initSweepShader();
    }

    public void setDb(float db) {
        this.dbValue = (int) db;
        // Example: db 60 gives 60 / 2.62 * 7, about 160.3 degrees, which lights ticks at 0 through
        // 154 degrees (23 ticks), while dbValue becomes 60.
        this.dbAngle = db / dbScale * tickStep;
        invalidate();
    }

    public void setMaxDb(int maxDb) {
        this.maxDb = maxDb;
        invalidate();
    }

    public void setMinDb(int minDb) {
        // Because minDb is static, this assignment changes the min marker of every DecibelView,
        // although only this one is invalidated.
        this.minDb = minDb;
        invalidate();
    }
}
