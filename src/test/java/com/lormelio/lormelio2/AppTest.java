/*
 * Robolectric tests that every generated resource ID maps back to its own name, that the ads
 * attribute can be read through its styleable, and that the manifest's label, theme and Play
 * services meta-data match the app's resources.
 */
package com.lormelio.lormelio2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (var type : R.class.getClasses()) {
            // Styleable fields hold attribute arrays and indexes rather than resource IDs, so they
            // cannot be resolved by name.
            if (type == R.styleable.class) continue;
            // Dots become underscores so package and style names match R field names, e.g.
            // "com.lormelio.lormelio2:style/UnityThemeSelector" compares as
            // "com_lormelio_lormelio2:style/UnityThemeSelector".
            for (var f : type.getFields())
                assertEquals("com_lormelio_lormelio2:" + type.getSimpleName() + "/" + f.getName(), context.getResources().getResourceName(f.getInt(null)).replace('.', '_'));
        }
        // A one-attribute set must be read back through the AdsAttrs index.
        var ad = Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build();
        assertEquals("unit", context.obtainStyledAttributes(ad, R.styleable.AdsAttrs).getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void appStartsFromItsManifest() throws Exception {
        var pm = context.getPackageManager();
        var info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Program", info.loadLabel(pm).toString());
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }
}
