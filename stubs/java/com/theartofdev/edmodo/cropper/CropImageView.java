// Stand-in for the crop library, written for this project: it picks an image, uncropped.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        ON
    }
}
