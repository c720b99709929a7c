/*
 * Works out how an image should be rotated from its EXIF metadata combined with caller rotation
 * options. Both methods parse the image's metadata first, then either step a mirrored orientation
 * through a fixed cyclic table or add a forced angle to the metadata angle.
 */
package app.rotation

import android.media.ExifInterface
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.EncodedImage
import java.util.ArrayList
import java.util.Collections

abstract class ExifRotationUtil {


  companion object{
      /**
       * Order matters: each index step stands for a quarter turn, and rotation walks this list
       * cyclically.
       */
      val invertedExifOrientations = ArrayList<Int>(4)


      init {
          val elements = arrayOf(
              ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
              ExifInterface.ORIENTATION_TRANSVERSE,
              ExifInterface.ORIENTATION_FLIP_VERTICAL,
              ExifInterface.ORIENTATION_TRANSPOSE
          )
          Collections.addAll(invertedExifOrientations, *elements)
      }


      fun getInvertedExifRotation(
          rotationOptions: RotationOptions?, encodedImage: EncodedImage
      ): Int {
          encodedImage.parseMetaData()
          val exifOrientation = encodedImage.exifOrientation
          // Only orientations contained in the inverted list are accepted
          val exifRotationAngle = invertedExifOrientations.indexOf(exifOrientation)
          // Orientations outside the list throw IllegalArgumentException.
          require(exifRotationAngle >= 0) { "Only accepts inverted exif orientations" }

          // Null options, or options that use image metadata, mean no forced turn.
          val forcedAngle = if (rotationOptions == null || rotationOptions.useImageMetadata()) 0
              else rotationOptions.forcedAngle
          // E.g. TRANSVERSE (index 1) with forcedAngle 180 gives 2 steps, so index 3, TRANSPOSE;
          // angles that are not multiples of 90 truncate, so 135 counts as one step.
          val timesToRotate = forcedAngle / 90
          return invertedExifOrientations[(exifRotationAngle + timesToRotate) % invertedExifOrientations.size]
      }

      fun getRotationAngle(
          rotationOptions: RotationOptions, encodedImage: EncodedImage
      ): Int {
          if (!rotationOptions.rotationEnabled()) {
              return 0
          }
          encodedImage.parseMetaData()
          val imageRotationAngle: Int = encodedImage.rotationAngle
          // Only right-angle rotations count; 0 or any other metadata value becomes 0.
          val imageRotationAngleIsValid = imageRotationAngle == 90
                  || imageRotationAngle == 180
                  || imageRotationAngle == 270
          val rotationFromMetadata = if (imageRotationAngleIsValid){
              encodedImage.parseMetaData()
              encodedImage.rotationAngle
          }else{
              0
          }
          // Without metadata use, the forced angle adds to the metadata angle modulo 360, e.g. 270
          // plus 180 gives 90.
          return if (rotationOptions.useImageMetadata()) rotationFromMetadata
              else (rotationFromMetadata + rotationOptions.forcedAngle) % 360
      }

  }
}
