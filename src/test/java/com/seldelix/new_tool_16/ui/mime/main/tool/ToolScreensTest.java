/*
 * Robolectric tests for the countdown, calculator and compass tools, each opened from the intent
 * that tapping its tools-tab button starts. The countdown wheels are moved with synthetic touch
 * drags, and the chosen time goes through the intent's "time" extra to the clock screen, which
 * counts down on the looper clock. Calculator keys are found by their button text, and the compass
 * is fed synthetic accelerometer and magnetometer events.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import static com.seldelix.new_tool_16.ui.mime.main.fra.TwoMainFragmentTest.idle;
import static com.seldelix.new_tool_16.ui.mime.main.fra.TwoMainFragmentTest.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lekebang.gyjyf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TimeActivity openCountdown() {
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class, tapTool(R.id.ic_djs)).setup().get();
        idle(100);
        return time;
    }

    /** Drags a wheel up by the given number of rows, as a finger would. */
    private static void drag(Activity activity, int wheelId, int rows) {
        View wheel = activity.findViewById(wheelId);
        // Assumes the wheel shows five rows, so one row is a fifth of its height. For example, a
        // 500 px wheel gives 100 px rows, and rows = 5 moves the finger up 500 px from the middle.
        float row = wheel.getHeight() / 5f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The move and the release share one position, so the wheel settles on the dragged row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }

    /** Starts the countdown with the time the wheels show. */
    private static Intent start(TimeActivity time) {
        time.findViewById(R.id.btnSelectTime).performClick();
        // Returns null when pressing start launches nothing.
        return shadowOf(time).getNextStartedActivity();
    }

    @Test
    public void countdownTakesTheWheelsAndCountsDownToZero() {
        TimeActivity time = openCountdown();
        // With every wheel at zero, no countdown starts.
        assertNull(start(time));

        drag(time, R.id.wheelview02, 1);
        drag(time, R.id.wheelview03, 5);
        // The preview shows hours, minutes and seconds without padding.
        assertEquals("0:1:5", text(time, R.id.txtCountdown));
        Intent countdown = start(time);
        // 1 minute and 5 seconds is 65 seconds.
        assertEquals(65L, countdown.getLongExtra("time", 0));

        CountDownClockActivity clock = Robolectric.buildActivity(CountDownClockActivity.class, countdown).setup().get();
        // The clock pads minutes and seconds to two digits, so 65 seconds reads "0:01:05".
        assertEquals("0:01:05", text(clock, R.id.tv_time));
        idle(1000);
        assertEquals("0:01:04", text(clock, R.id.tv_time));
        // 70 s is more than the 64 s left, so this checks that the clock stops at zero and shows
        // the end state.
        idle(70_000);
        assertEquals("0:00:00", text(clock, R.id.tv_time));
        assertEquals("倒计时结束", text(clock, R.id.tv_state));
    }

    @Test
    public void wheelsGiveHoursMinutesAndSecondsInSeconds() {
        TimeActivity time = openCountdown();
        drag(time, R.id.wheelview01, 1);
        drag(time, R.id.wheelview02, 2);
        drag(time, R.id.wheelview03, 3);
        // 1·3600 + 2·60 + 3 = 3723 seconds.
        assertEquals(3723L, start(time).getLongExtra("time", 0));
    }

    private static void press(Activity calculator, String keys) {
        // Each character is matched against the button labels under the keys container.
        for (char key : keys.toCharArray()) press((ViewGroup) calculator.findViewById(R.id.keys), String.valueOf(key));
    }

    private static boolean press(ViewGroup group, String key) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search is depth first. It stops only at a Button whose text equals the key and
            // whose performClick returns true; otherwise it keeps searching, including inside
            // nested groups.
            if (child instanceof Button ? ((Button) child).getText().toString().equals(key) && child.performClick()
                    : child instanceof ViewGroup && press((ViewGroup) child, key)) return true;
        }
        return false;
    }

    @Test
    public void calculatorPutsTimesBeforePlusAndReportsDivisionByZero() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, tapTool(R.id.ic_jsq)).setup().get();
        press(calculator, "12+30×2=");
        assertEquals("12+30×2=", text(calculator, R.id.tv_expression));
        // Multiplication binds tighter: 12 + 30×2 = 12 + 60 = 72.
        assertEquals("72", text(calculator, R.id.tv_result));
        press(calculator, "−2÷4=");
        // Typing an operator right after "=" carries on from 72: 72 − 2÷4 = 72 − 0.5 = 71.5. The
        // keys use the "−" and "÷" signs, not ASCII ones.
        assertEquals("71.5", text(calculator, R.id.tv_result));

        // C clears the input first. Dividing by zero must show an error text instead of a number.
        press(calculator, "C5÷0=");
        assertTrue(text(calculator, R.id.tv_result).startsWith("错误"));
    }

    @Test
    public void compassTurnsToTheHeadingTheSensorsReport() {
        CompassActivity without = Robolectric.buildActivity(CompassActivity.class, tapTool(R.id.ic_znz)).setup().get();
        // With no sensors registered, the direction text says there are none.
        assertTrue(text(without, R.id.tv_direction).contains("没有"));

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        // This screen is built after the sensors are added, so it can register listeners for both.
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, tapTool(R.id.ic_znz)).setup().get();
        // lying flat, the field's north lies along -x: the top of the phone points east
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[]{-20, 0, -40}).build());
        // A heading of 90° reads as east. The dial turns the opposite way, to −90°, within half a
        // degree.
        assertEquals("90°", text(compass, R.id.tv_degree));
        assertEquals("东", text(compass, R.id.tv_direction));
        assertEquals(-90f, compass.findViewById(R.id.iv_dial).getRotation(), 0.5f);
    }
}
