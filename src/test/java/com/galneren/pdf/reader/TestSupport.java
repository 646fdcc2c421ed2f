/*
 * Prepares each Robolectric test and drives the main looper for it. setUpDevice registers external
 * storage, sets the all-files app op through setStorageAccess, and clears two static caches by
 * reflection so nothing from a previous test's application remains. writePdf builds PDFBox
 * fixtures, optionally encrypted, and click and idleUntil flush posted work.
 */
package com.galneren.pdf.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.galneren.pdf.reader.database.PdfRepository;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared set-up for the Robolectric tests: a device with external storage and a fresh store. */
final class TestSupport {
    private static final int OP_MANAGE_EXTERNAL_STORAGE = 92;

    private TestSupport() {
    }

    /** External storage as on a device, all-files access as given, an empty store and fresh FileProvider roots. */
    static void setUpDevice(boolean storageAccess) throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        setStorageAccess(storageAccess);
        // PdfRepository is a process-wide singleton; each test gets its own application and database.
        Field instance = PdfRepository.class.getDeclaredField("instance");
        // The field is private and static: setAccessible permits the write, and the null receiver
        // in set addresses the static field.
        instance.setAccessible(true);
        instance.set(null, null);
        // FileProvider keeps each authority's roots, made from the first test's storage directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Can also switch access in the middle of a test; the mode is keyed by this app's uid and
     * package name, and denial uses MODE_ERRORED.
     */
    static void setStorageAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Writes a PDF of the given page count; a non-null password encrypts it with that user password. */
    static File writePdf(File file, int pages, String password) throws Exception {
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            if (password != null) {
                // The owner password is fixed and the user password is the given one; the default
                // AccessPermission grants everything, so the user password alone opens the file.
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }

    /** Clicks, then idles the main looper (ButterKnife's debouncer re-enables clicks through it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work such as Room queries posts back to it). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of idle plus a 20 ms sleep, about two seconds in all; a condition
        // that already holds returns without idling.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Idling only runs tasks already posted, so the real sleep lets background threads
            // progress.
            Thread.sleep(20);
        }
        // Checked again after the loop, so a condition first met in the final round still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
