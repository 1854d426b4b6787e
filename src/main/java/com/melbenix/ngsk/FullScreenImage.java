/*
 * Activity that decodes the image file at the path in the "image_path" extra, shows it full
 * screen, and finishes when the close button is pressed.
 */
package com.melbenix.ngsk;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one photo, named by the extra "image_path", over the whole screen.
 */
public class FullScreenImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_full_imageview);
        ImageView imgDisplay = findViewById(R.id.imgDisplay);
        Button btnClose = findViewById(R.id.btnClose);
        // If the file can't be decoded, decodeFile returns null and the view stays empty.
        imgDisplay.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image_path")));
        btnClose.setOnClickListener(v -> finish());
    }
}
