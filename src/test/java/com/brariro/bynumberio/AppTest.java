/*
 * Robolectric checks that the packaged manifest and resources match the generated R ids. The tests
 * cover the application's label, icon, banner, theme and Google Play services version meta-data,
 * seven numbered strings, the ad-view styleable attributes and the purchase theme's name.
 */
package com.brariro.bynumberio;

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
  Context app = RuntimeEnvironment.getApplication();

  @Test
  public void startsFromManifest() throws Exception {
    // GET_META_DATA is required so that info.metaData is filled; without it the meta-data read
    // below would fail.
    var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.drawable.app_icon, info.icon);
    assertEquals(R.drawable.app_banner, info.banner);
    assertEquals(R.style.UnityThemeSelector, info.theme);
    assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
      info.metaData.getInt("com.google.android.gms.version"));
  }

  @Test
  public void texts() throws Exception {
    // Reflection resolves R.string.s1 to s7; for example, i = 3 must yield "Text 3". A missing
    // field throws NoSuchFieldException and fails the test.
    for (int i = 1; i <= 7; i++) assertEquals("Text " + i, app.getString(R.string.class.getField("s" + i).getInt(null)));
  }

  @Test
  public void adViewAttributes() {
    // Literal attribute values pass through the AdsAttrs styleable unchanged, so the indexed reads
    // return them as written.
    var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
      .addAttribute(R.attr.adSize, "size").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
    assertEquals("size", a.getString(R.styleable.AdsAttrs_adSize));
    assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
  }

  @Test
  public void purchaseTheme() {
    // The style's dots appear as underscores in the R field name, which is why Theme_IAPTheme maps
    // to "Theme.IAPTheme".
    assertEquals("Theme.IAPTheme", app.getResources().getResourceEntryName(R.style.Theme_IAPTheme));
  }
}
