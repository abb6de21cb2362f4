/*
 * Saves a captured camera frame as a JPEG in the activity's intruder directory and then logs it as
 * an intruder record. As an AsyncTask, doInBackground runs saveImage off the main thread and
 * onPostExecute then runs restoreSound on the main thread. saveImage first writes the encoded
 * bytes as they arrive, then decodes them at a reduced sample size, rotates the bitmap and
 * re-encodes it over the same path. On success and on each write-error branch that still produces
 * a file, it stores the path, timestamp and an app label through IntruderRecordStore and sets the
 * "isNew" preference.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;

import black.orange.calculator.all.applock.corner.cache.IntruderRecordStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class PhotoSaveTask extends AsyncTask<Void, Void, Void> {

    /**
     * Encoded image bytes as handed over by the capture code; every path below passes them to
     * BitmapFactory.decodeByteArray, so they must be in a format BitmapFactory can decode.
     */
    private final byte[] imageData;

    /**
     * Owner whose activity field supplies the target directory, screen size, rotation, Wi-Fi and
     * Bluetooth flags, the preferences editor and the sound setting.
     */
    final LockActivityBase host;

    PhotoSaveTask(LockActivityBase host,byte[] data){

        this.host = host;
        imageData = data;

    }

    /**
     * Every exit returns null, so the Void result carries nothing and the work is done entirely
     * through side effects on the file system and preferences.
     */
    protected Void saveImage(Void... param) {

        File dir = new File(host.activity.intruderDir);
        // The result of mkdirs is ignored; if the directory still cannot be created, opening the
        // stream fails and the FileNotFoundException branch below handles it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The same string names the file and is stored as the record's time, so two captures
        // within one second produce the same path and the later one overwrites the earlier file.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Calendar.getInstance().getTime());
        // The path is built by plain concatenation, so intruderDir must end with a separator.
        // Otherwise the file lands beside the directory instead of inside it.
        String photoPath = host.activity.intruderDir + timeStamp + ".jpg";
        // Shared by all branches so each catch block can close or reopen it.
        FileOutputStream outStream = null;

        // writing the raw image data to the file first

        try {

            // If the path cannot be opened, control jumps to the outer FileNotFoundException catch
            // further down.
            outStream = new FileOutputStream(photoPath);

            try {
                // When the raw write and close succeed, neither inner catch runs and control falls
                // through to the decode-and-overwrite step after the outer try.
                outStream.write(imageData);
                outStream.close();
                outStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // decoding the original image and then compressing it
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this call fills only outWidth and outHeight in
                // options and returns no pixel data, so bmp is not usable until the second decode.
                Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0,
                        imageData.length, options);
                // The sample size is derived from the decoded bounds against the screen width and
                // a height 100 pixels below the screen height.
                options.inSampleSize = AppLockUtils.calculateInSampleSize(
                        options, host.activity.screenWidth, host.activity.screenHeight - 100);
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bmp = BitmapFactory.decodeByteArray(imageData, 0,
                        imageData.length, options);
                bmp = AppLockActivity.rotatePhoto(bmp, host.activity.photoRotation);

                // saving the compressed version of clicked image in a file
                outStream = new FileOutputStream(photoPath);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                outStream.close();
                outStream.flush();
                String currentAppName = null;
                IntruderRecordStore record = new IntruderRecordStore(
                        host.activity.getApplicationContext());
                if (host.activity.isWifi) {
                    currentAppName = "Wifi";
                } else if (host.activity.isBluetooth) {
                    currentAppName = "Bluetooth";
                } else {
                    // This default label is kept if the package lookup fails, whereas the other
                    // branches leave the label null in that case.
                    currentAppName = "app lock";
                    try {
                        currentAppName = host.activity.getPackageManager()
                                .getApplicationInfo(
                                        MyAppLockService.currentPackage, 0)
                                .loadLabel(host.activity.getPackageManager()).toString();
                    } catch (PackageManager.NameNotFoundException m) {
                    }
                }
                // The record and the "isNew" flag are written only after the JPEG has been fully
                // written and closed.
                record.saveRecord(photoPath, timeStamp, currentAppName);
                host.activity.prefsEditor.putBoolean("isNew", true);
                host.activity.prefsEditor.commit();
                // Recycled only after compress has finished reading the pixels.
                bmp.recycle();
                return null;
            } catch (IOException e) {
                // Any exception thrown inside this catch block, such as reopening the path
                // failing, is caught by the outer catches because it is still inside the outer
                // try.
                e.printStackTrace();
                outStream.close();
                // decoding the original image and then compressing it
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0,
                        imageData.length, options);
                options.inSampleSize = AppLockUtils.calculateInSampleSize(
                        options, host.activity.screenWidth, host.activity.screenHeight - 100);
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bmp = BitmapFactory.decodeByteArray(imageData, 0,
                        imageData.length, options);
                bmp = AppLockActivity.rotatePhoto(bmp, host.activity.photoRotation);

                // saving the compressed version of clicked image in a file
                outStream = new FileOutputStream(photoPath);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                outStream.close();
                outStream.flush();
                String currentAppName = null;
                IntruderRecordStore record = new IntruderRecordStore(
                        host.activity.getApplicationContext());
                if (host.activity.isWifi) {
                    currentAppName = "Wifi";
                } else if (host.activity.isBluetooth) {
                    currentAppName = "Bluetooth";
                } else {
                    try {
                        currentAppName = host.activity.getPackageManager()
                                .getApplicationInfo(
                                        MyAppLockService.currentPackage, 0)
                                .loadLabel(host.activity.getPackageManager()).toString();
                    } catch (PackageManager.NameNotFoundException m) {
                        m.printStackTrace();
                        currentAppName = null;
                    }
                }
                record.saveRecord(photoPath, timeStamp, currentAppName);
                host.activity.prefsEditor.putBoolean("isNew", true);
                host.activity.prefsEditor.commit();
                bmp.recycle();
                return null;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // decoding the original image and then compressing it
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageData, 0,
                    imageData.length, options);
            options.inSampleSize = AppLockUtils.calculateInSampleSize(
                    options, host.activity.screenWidth, host.activity.screenHeight - 100);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bmp = AppLockActivity.rotatePhoto(BitmapFactory.decodeByteArray(imageData, 0,
                    imageData.length, options), host.activity.photoRotation);

            // saving the compressed version of clicked image in a file
            try {
                outStream = new FileOutputStream(photoPath);
            } catch (FileNotFoundException ex2) {
                ex2.printStackTrace();
                // If the second open also fails, no file and no record are produced.
                return null;
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            try {
                outStream.close();
            } catch (IOException ex2) {
                ex2.printStackTrace();
            }
            try {
                outStream.flush();
            } catch (IOException ex2) {
                ex2.printStackTrace();
            }
            String currentAppName = null;
            IntruderRecordStore record = new IntruderRecordStore(
                    host.activity.getApplicationContext());
            if (host.activity.isWifi) {
                currentAppName = "Wifi";
            } else if (!host.activity.isBluetooth) {
                try {
                    currentAppName = host.activity.getPackageManager()
                            .getApplicationInfo(
                                    MyAppLockService.currentPackage, 0)
                            .loadLabel(host.activity.getPackageManager()).toString();
                } catch (PackageManager.NameNotFoundException m) {
                    m.printStackTrace();
                }
            } else {
                currentAppName = "Bluetooth";
            }
            record.saveRecord(photoPath, timeStamp, currentAppName);
            host.activity.prefsEditor.putBoolean("isNew", true);
            host.activity.prefsEditor.commit();
            bmp.recycle();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            // decoding the original image and then compressing it
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageData, 0,
                    imageData.length, options);
            options.inSampleSize = AppLockUtils.calculateInSampleSize(
                    options, host.activity.screenWidth, host.activity.screenHeight - 100);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bmp = AppLockActivity.rotatePhoto(BitmapFactory.decodeByteArray(imageData, 0,
                    imageData.length, options), host.activity.photoRotation);

            // saving the compressed version of clicked image in a file
            try {
                outStream = new FileOutputStream(photoPath);
            } catch (FileNotFoundException ex2) {
                ex2.printStackTrace();
                return null;
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            try {
                outStream.close();
            } catch (IOException ex2) {
                ex2.printStackTrace();
            }
            try {
                outStream.flush();
            } catch (IOException ex2) {
                ex2.printStackTrace();
            }
            String currentAppName = null;
            IntruderRecordStore record = new IntruderRecordStore(
                    host.activity.getApplicationContext());
            if (host.activity.isWifi) {
                currentAppName = "Wifi";
            } else if (host.activity.isBluetooth) {
                currentAppName = "Bluetooth";
            } else {
                try {
                    currentAppName = host.activity.getPackageManager()
                            .getApplicationInfo(
                                    MyAppLockService.currentPackage, 0)
                            .loadLabel(host.activity.getPackageManager()).toString();
                } catch (PackageManager.NameNotFoundException m) {
                    m.printStackTrace();
                }
            }
            record.saveRecord(photoPath, timeStamp, currentAppName);
            host.activity.prefsEditor.putBoolean("isNew", true);
            host.activity.prefsEditor.commit();
            bmp.recycle();
            return null;
        }

        // decoding the original image and then compressing it over the raw file
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0,
                imageData.length, options);
        options.inSampleSize = AppLockUtils.calculateInSampleSize(
                options, host.activity.screenWidth, host.activity.screenHeight - 100);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        bmp = BitmapFactory.decodeByteArray(imageData, 0,
                imageData.length, options);
        // If the rotation throws, the exception is swallowed and the unprocessed decoded bitmap is
        // saved instead.
        try {
            bmp = AppLockActivity.rotatePhoto(bmp, host.activity.photoRotation);
        } catch (Exception e) {
        }

        try {
            // Opening the stream truncates the raw file at photoPath before the compressed bytes are
            // written.
            FileOutputStream compressedStream = new FileOutputStream(photoPath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, compressedStream);
            compressedStream.close();
            compressedStream.flush();

            // saving the intruder record

            String currentAppName;
            IntruderRecordStore record = new IntruderRecordStore(
                    host.activity.getApplicationContext());
            if (host.activity.isWifi) {
                currentAppName = "Wifi";
            } else if (host.activity.isBluetooth) {
                currentAppName = "Bluetooth";
            } else {
                try {
                    currentAppName = host.activity.getPackageManager()
                            .getApplicationInfo(MyAppLockService.currentPackage, 0)
                            .loadLabel(host.activity.getPackageManager()).toString();
                } catch (PackageManager.NameNotFoundException m) {
                    m.printStackTrace();
                    // A null label is stored when the current package cannot be resolved.
                    currentAppName = null;
                }
            }
            record.saveRecord(photoPath, timeStamp, currentAppName);
            host.activity.prefsEditor.putBoolean("isNew", true);
            host.activity.prefsEditor.commit();
            bmp.recycle();
            return null;
        } catch (FileNotFoundException ex2) {
            ex2.printStackTrace();
            return null;
        } catch (IOException ex2) {
            ex2.printStackTrace();
            return null;
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Runs on the AsyncTask worker thread, so none of the file or bitmap work blocks the UI.
        return saveImage(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread only after saveImage has returned, whatever branch it took.
        restoreSound(aVoid);
    }

    protected void restoreSound(Void vv) {
        // Only when the activity's soundEnabled flag is false is the system stream unmuted; any
        // failure getting or using AudioManager is ignored.
        if (!host.activity.soundEnabled) {
            AudioManager audio = null;
            try {
                audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
                audio.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            } catch (Exception e) {
            }
        }
    }
}
