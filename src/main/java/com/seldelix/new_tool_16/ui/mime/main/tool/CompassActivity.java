/*
 * The latest three values from each sensor are kept in gravity and geomagnetic. On every event
 * from either sensor, once both have arrived, SensorManager turns them into a rotation matrix and
 * then an azimuth. The azimuth drives the degree text, one of eight direction words and the dial.
 * Listening starts in onResume only when both sensors exist, and it stops in onPause.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lekebang.gyjyf.R;

/**
 * The compass: the heading from the accelerometer and the magnetometer (rotation matrix, then orientation),
 * shown in degrees and as a direction word, with a dial turned to it.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Eight 45° sectors, clockwise from north.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * No heading is shown until both flags are true, so one sensor's data alone never gives a
     * reading.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private TextView tvDegree;
    private TextView tvDirection;
    private ImageView ivDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ((TextView) findViewById(R.id.tv_title)).setText("指南针");
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        tvDegree = findViewById(R.id.tv_degree);
        tvDirection = findViewById(R.id.tv_direction);
        ivDial = findViewById(R.id.iv_dial);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without either sensor, only this message is shown; onResume then registers nothing.
        if (accelerometer == null || magnetometer == null) {
            tvDirection.setText("本设备没有加速度或磁场传感器，无法使用指南针");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied out of the event, because the event's own array can be reused
            // for later events.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings can't give a rotation, e.g. in free
        // fall; the screen then keeps its last values.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is in radians from −π to π; adding 360 and taking the remainder maps it
        // onto 0 to 360, e.g. −90° becomes 270°.
        float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // % 360 so that 359.6 shows as 0° and not 360°.
        tvDegree.setText(Math.round(azimuth) % 360 + "°");
        // Rounds to the nearest sector, e.g. 350° gives round(7.78) = 8, and % 8 wraps that to 北.
        tvDirection.setText(DIRECTIONS[Math.round(azimuth / 45) % 8]);
        // The dial turns against the heading, so its north mark keeps pointing north.
        ivDial.setRotation(-azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
