/*
 * Shows one saved image, read from MyCreationActivtyDpMaker.myUri, and lets the user share it. The
 * save button is hidden, so sharing is the only action offered.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class SingleItemViewDpMaker extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singleitemview_dpmaker);
        ImageView shareimage=(ImageView)findViewById(R.id.btnSharehome);
        ImageView btnSave=(ImageView)findViewById(R.id.btnSave);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        btnSave.setVisibility(View.INVISIBLE);
        final Uri imguri=MyCreationActivtyDpMaker.myUri;
        new MyCreationActivtyDpMaker.ImageAdapter(this);

            ImageView imageView = (ImageView) findViewById(R.id.image);
            imageView.setImageURI(imguri);



        shareimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Uri is read again at click time, so the share uses whatever myUri holds when
                // the button is tapped.
                final Uri imguri=MyCreationActivtyDpMaker.myUri;
                new MyCreationActivtyDpMaker.ImageAdapter(SingleItemViewDpMaker.this);


                // ACTION_SEND carries the image as a stream extra. The read-grant flag lets the
                // chosen app open the Uri, and the chooser lets the user pick that app each time.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, imguri);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share image File"));


            }
        });


    }
}
