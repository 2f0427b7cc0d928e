/*
 * Tests the home tab of MainActivity, with the StandInServer serving weather answers and a shadow
 * Geocoder whose city comes from a static field. locate grants location permission, enables GPS
 * with a last known fix and sets the city the geocoder returns, so the fragment's city and weather
 * follow it. Without permission, the default city's weather shows. Text arrives asynchronously, so
 * checks go through waitForText, which idles the main looper until the view shows the exact text
 * or 10 s pass.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lekebang.gyjyf.R;
import com.lekebang.gyjyf.TestSupport;
import com.seldelix.new_tool_16.databinding.FraMainOneBinding;
import com.seldelix.new_tool_16.entitys.HeF7DayDTO;
import com.seldelix.new_tool_16.entitys.HeFAirQualityNowDTO;
import com.seldelix.new_tool_16.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/**
 * Registering CityGeocoder replaces Geocoder's getFromLocation for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OneMainFragmentTest.CityGeocoder.class)
public class OneMainFragmentTest {
    /** The host's geocoder: every place lies in the city a test names. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Set by locate before the home tab opens or is tapped.
         */
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Whatever the coordinates and maxResults, the result is one address with a fixed
            // admin area and this locality.
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("某省");
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
        TestSupport.reset();
    }

    private static OneMainFragment openHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's first fragment is the home tab; waiting until any fragment exists keeps
        // get(0) from failing before it is attached.
        TestSupport.idleUntil(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        return (OneMainFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static FraMainOneBinding binding(OneMainFragment home) {
        // Reads the binding that data binding already attached to the fragment's root view.
        return androidx.databinding.DataBindingUtil.getBinding(home.requireView());
    }

    private static void locate(double latitude, double longitude, String city) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fragment is expected to read this last known GPS fix, and CityGeocoder then turns it
        // into the named city.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        CityGeocoder.city = city;
    }

    private static void waitForText(TextView view, String text) {
        // contentEquals compares characters, so a spanned CharSequence from getText still matches
        // the plain string.
        TestSupport.idleUntil(() -> text.contentEquals(view.getText()));
    }

    @Test
    public void showsDateGreetingCategoriesAndTheLocatedCitysWeather() {
        locate(30.28, 120.15, "杭州市");
        OneMainFragment home = openHomeTab();
        FraMainOneBinding binding = binding(home);

        // Five category tabs, each with a custom view whose tv holds the name; the second tab is
        // checked by its text.
        assertEquals(5, binding.tabLayout.getTabCount());
        assertEquals("纪念日", ((TextView) binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv)).getText().toString());
        // Two digits, a dash, two digits, two spaces, then the fixed weekday prefix and one
        // character.
        assertEquals(true, binding.tv01.getText().toString().matches("\\d\\d-\\d\\d  星期."));
        assertEquals(true, binding.text2.getText().toString().startsWith("Good"));
        assertEquals("杭州市", binding.tv02.getText().toString());

        // maxTemp shows only the number, while minTemp carries the slash and the degree sign, so
        // the answer's 12 and 6 appear as "12" and "/6°".
        waitForText(binding.maxTemp, "12");
        assertEquals("/6°", binding.minTemp.getText().toString());
        assertEquals("小雨", binding.tvWeather.getText().toString());
        assertEquals("中等", binding.icZwx.getText().toString());
        // The weather icon is checked through the resource it was created from.
        assertEquals(R.mipmap.ic_yu, shadowOf(binding.ivWeatherTop.getDrawable()).getCreatedFromResId());
        // Advances the looper clock by 1.5 s; the air-quality label is expected only after that
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitForText(binding.icKq, "良");
    }

    @Test
    public void locationAllowedButNotYetKnownStillShowsTheCategoryPages() {
        // Permission and an enabled provider but no last known location: the fragment must still
        // build its category pages and fill the first page's widget list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        OneMainFragment home = openHomeTab();

        assertEquals(5, binding(home).tabLayout.getTabCount());
        TestSupport.idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        // The first child fragment's list must get items even though no city was found.
        RecyclerView list = home.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv_widget_list);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void withoutLocationPermissionTheDefaultCitysWeatherShows() {
        FraMainOneBinding binding = binding(openHomeTab());
        // Without permission, the default city's answer gives a maximum of 3 and the labels
        // checked next.
        waitForText(binding.maxTemp, "3");
        assertEquals("弱", binding.icZwx.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitForText(binding.icKq, "优");
    }

    @Test
    public void cityCodeByExactNameThenTrimmedNameThenNearestListedPlace() {
        // Each step resolves the city code a different way: the exact name, then the name with its
        // suffix trimmed, then an unknown name that falls back to the nearest listed place by
        // coordinates; each answer's maximum shows which code was used.
        locate(39.9, 116.4, "北京");
        FraMainOneBinding binding = binding(openHomeTab());
        waitForText(binding.maxTemp, "3");

        locate(30.28, 120.15, "杭州市");
        // Tapping the city name is expected to locate again, picking up the new fix and the new
        // geocoder city.
        binding.tv02.performClick();
        waitForText(binding.maxTemp, "12");

        locate(22.55, 114.09, "未知市");
        binding.tv02.performClick();
        waitForText(binding.maxTemp, "21");
    }

    @Test
    public void uvAndAirLevelLabelsFollowTheirRules() {
        OneMainFragment home = openHomeTab();
        FraMainOneBinding binding = binding(home);
        Gson gson = new Gson();
        // UV thresholds: 0 to 4 give the first label, 5 to 7 the second, and 8 and up the third,
        // checked on both sides of each boundary.
        String[][] uv = {{"0", "弱"}, {"4", "弱"}, {"5", "中等"}, {"7", "中等"}, {"8", "强"}};
        for (String[] rule : uv) {
            // Only iconDay and uvIndex are set and the other fields stay null, so the label
            // depends on uvIndex alone.
            List<HeF7DayDTO> days = gson.fromJson("[{\"iconDay\":\"100\",\"uvIndex\":\"" + rule[0] + "\"}]",
                    new TypeToken<List<HeF7DayDTO>>() {}.getType());
            home.getCityWeatherFor7DaySuccess(days);
            // The UV value is the assertion message, so a failure names the case that broke.
            assertEquals(rule[0], rule[1], binding.icZwx.getText().toString());
        }
        String[] air = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
        // Air levels 1 to 6 map in order onto the six labels, with level n going to air[n - 1].
        for (int level = 1; level <= 6; level++) {
            home.getCityAirQualitySuccess(gson.fromJson("{\"level\":\"" + level + "\"}", HeFAirQualityNowDTO.class));
            assertEquals(air[level - 1], binding.icKq.getText().toString());
        }
    }
}
