package com.melretec.wpv;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the "value" extra as a QR code, titled with its first line, and can share it as an image.
 */
public class QRActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView qrImageView;
    ActionBar actionBar;
    Bitmap qrBitmap;

    /**
     * Renders value requested at 700 by 700, one pixel per matrix cell, black for set cells and
     * white otherwise. Returns null when the writer rejects the input with
     * IllegalArgumentException.
     */
    Bitmap createQrBitmap(String value) throws WriterException {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix;
        try {
            bitMatrix = qrCodeWriter.encode(value, BarcodeFormat.QR_CODE, 700, 700, null);
        } catch (IllegalArgumentException e) {
            return null;
        }

        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Row-major layout: cell (x, y) lands at y * width + x, e.g. width 700 puts (3, 2) at
            // index 1403.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK :
                        Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);

        // Stride equals width because rows are packed with no padding.
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    public void shareQr() {
        // Saves the bitmap to the media store under the current title; that write is why storage
        // permission is checked before sharing.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), qrBitmap, actionBar.getTitle().toString(), null);
        if (path == null) return;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shared));
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        sendIntent.setType("image/*");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);

        //Gets passed value
        Intent intent = getIntent();
        // Required: both the title and the QR bitmap are built from it.
        String value = intent.getStringExtra("value");

        //Gets views
        toolbar = findViewById(R.id.toolbar);
        qrImageView = findViewById(R.id.imageView);

        //Sets up action bar
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        //Set action bar title to first line of value
        actionBar.setTitle(value.split("\n")[0]);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // A null result leaves the image view empty and qrBitmap null.
        try {
            //Load qr as bitmap
            qrBitmap = createQrBitmap(value);
            //Set bitmap
            qrImageView.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_qr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //Handle back button on toolbar
            case android.R.id.home:
                finish();
                break;
            //Handle share button on toolbar
            case R.id.share:
                //If permission is not granted(android M and above) then request
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Code 1001 routes the answer to onRequestPermissionsResult below.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                    } else {
                        shareQr();
                    }
                } else {
                    shareQr();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareQr();
                } else {
                    // permission denied, exit app
                    System.exit(0);
                }
                return;
            }
        }
    }
}
