/*
 * Builds the single controller lazily under the class lock. open and close both go through
 * setTorch, which walks the camera ids and switches the first flash it finds. isOpen never asks
 * the camera and reports only the stored flag, which nothing in this file writes.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import cm.lib.CMLibFactory;

/**
 * Gives the app's one FlashlightController: the torch of the first camera with a flash, switched
 * through CameraManager (API 23 and up), its state the one FlashlightSwitch keeps.
 */
public class FlashlightFactory {
    /**
     * Created on the first getInstance call and handed out to every later caller.
     */
    private static FlashlightController sInstance;

    public static synchronized FlashlightController getInstance() {
        if (sInstance == null) sInstance = new CameraFlashlight();
        return sInstance;
    }

    private static class CameraFlashlight implements FlashlightController {
        @Override
        public boolean isOpen() {
            return FlashlightSwitch.isEnabled(CMLibFactory.getApplication());
        }

        @Override
        public void open() {
            setTorch(true);
        }

        @Override
        public void close() {
            setTorch(false);
        }

        private void setTorch(boolean on) {
            // Below M the call returns without touching the camera.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
            try {
                CameraManager cameraManager = (CameraManager) CMLibFactory.getApplication().getSystemService(Context.CAMERA_SERVICE);
                for (String id : cameraManager.getCameraIdList()) {
                    if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                        cameraManager.setTorchMode(id, on);
                        // Stops after the first camera with a flash, so at most one torch is
                        // switched.
                        return;
                    }
                }
            } catch (Exception e) {
                // A failing camera call is printed and swallowed, and the torch stays as it was.
                e.printStackTrace();
            }
        }
    }
}
