/*
 * Checks that Robolectric starts the app as MainApplication from the manifest, and that by the
 * time the test runs UMConfigure has logging on and has been pre-initialized with the key string
 * shown and no channel.
 */
package com.velriro.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startsFromTheManifestAndPreInitsUmengWithLogging() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(UMConfigure.logEnabled);
        assertTrue(UMConfigure.preInitialized);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        assertNull(UMConfigure.channel);
    }
}
