/*
 * Runs under Robolectric, which loads the app's manifest and merged resources. Checks that the
 * manifest's label, icon and theme, each generated R id, and sample values read back as expected.
 * The app and its resources are instance fields, so JUnit builds them fresh for each test.
 */
package com.jalrafen.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appStartsFromItsManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("India", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    // Walks every nested class of R by reflection and reads each static field's id.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // The field name is passed as the failure message, so a mismatch names the resource.
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // R field names are resource names with dots turned into underscores, hence the replace
        // before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        assertEquals("com.jalrafen.india", res.getResourcePackageName(id));
      }
    }
  }

  @Test
  public void valuesComeBackAsWritten() throws Exception {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // Expected ARGB value: alpha ff (opaque), then red 02, green 3c, blue 69.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    Resources.Theme splash = res.newTheme();
    // The true argument makes this style's attributes override any already in the theme.
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray background = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // getResourceId returns the default 0 when windowBackground is not a resource reference, so
    // that case fails here.
    assertEquals(R.color.splashscreen_background, background.getResourceId(0, 0));
    // Returns the array to the framework for reuse, so it must not be read afterwards.
    background.recycle();
    Bitmap logo = BitmapFactory.decodeResource(res, R.drawable.splashscreen_logo);
    assertEquals(1, logo.getWidth());
    // try-with-resources closes the font stream after the non-null check.
    try (InputStream font = res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
      assertNotNull(font);
    }
  }
}
