/*
 * Robolectric tests that check the app's resources against R: the launcher label and icon, the
 * attribute values the splash theme sets, the dev server values, and that every generated id
 * resolves to its own entry. Each test reads from one application context and depends on no other
 * test.
 */
package com.draneren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * JUnit builds a new instance for each test method, so each test gets this context fresh.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void identity() {
    assertEquals(app.getString(R.string.app_name),
        app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
  }

  @Test
  public void themes() {
    int[] attrs = {android.R.attr.colorPrimary, android.R.attr.editTextBackground,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon};
    Resources.Theme theme = app.getResources().newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Each index passed to getResourceId follows the order of attrs, and 0 is returned when the
    // theme leaves that attribute unset.
    TypedArray a = theme.obtainStyledAttributes(attrs);
    assertEquals(R.color.colorPrimary, a.getResourceId(0, 0));
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(1, 0));
    assertEquals(R.color.splashscreen_background, a.getResourceId(2, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(3, 0));
  }

  @Test
  public void devServer() {
    assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R fields are static, so no receiver is needed.
        int id = field.getInt(null);
        // R writes each dot of a name, such as Theme.App.SplashScreen's, as an underscore.
        String name = "com_draneren_app:" + type.getSimpleName() + "/" + field.getName();
        assertEquals(name, res.getResourceName(id).replace('.', '_'));
        if (type == R.drawable.class || type == R.mipmap.class) {
          // The expected name doubles as the failure message.
          assertNotNull(name, res.getDrawable(id, null));
        } else if (type == R.raw.class) {
          // Opening and closing is the whole check: a missing raw entry throws.
          res.openRawResource(id).close();
        }
      }
    }
  }
}
