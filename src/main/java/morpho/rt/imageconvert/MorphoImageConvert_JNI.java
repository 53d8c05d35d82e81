package morpho.rt.imageconvert;

/**
 * Jni class between Java and the C module.
 * 
 */
public class MorphoImageConvert_JNI
{
  // //////////////////////////////////////////////////
  // Image operations
  // //////////////////////////////////////////////////

  /**
   * Crop and extract a region of the given image
   * 
   * @param image
   *          Morpho Image Structure
   * @param x
   *          Top left corner X coordinate
   * @param y
   *          Top left corner Y coordinate
   * @param width
   *          Width of region
   * @param height
   *          Height of the region
   * @return Morpho Image Structure
   */

  public final native static Image DoCrop(Image image, int x, int y, int width, int height);

  /**
   * Flips a image in the given direction
   * 
   * @param image
   *          Morpho Image Structure
   * @param which_flip
   *          Flip direction
   * @return Morpho Image Structure
   */
  public final native static Image DoFlip(Image image, FlipType which_flip);

  /**
   * Rotated a image for the given angle
   * 
   * @param image
   *          Morpho Image Function
   * @param angle
   *          Angle
   * @param algorithm
   *          Sampling Algorithm
   * @return Image
   */
  public final native static Image DoFreeRotation(Image image, float angle, SamplingAlgoType algorithm);

  /**
   * Rescale the given image to new dimension.
   * 
   * @param image
   *          Morpho Image Structure
   * @param width
   *          Image Width
   * @param height
   *          Image Height
   * @param algo
   *          Run the given Sampling Algorithm
   * @return Morpho Image Structure
   */
  public final native static Image DoResize(Image image, int width, int height, SamplingAlgoType algo);

  /**
   * Crop, extract and rotate a region of a given image
   * 
   * @param image
   *          Morpho Image Structure
   * @param x
   *          Region X coordinate
   * @param y
   *          Region Y coordinate
   * @param width
   *          Region width
   * @param height
   *          Region height
   * @param angle
   *          Angle of the region
   * @param algorithm
   *          Sampling Algorithm
   * @return Morpho Image Structure
   */
  public final native static Image DoRotCrop(Image image, int x, int y, int width, int height, float angle, SamplingAlgoType algorithm);

  /**
   * Rotate a image for a given 90-degrees times angle
   * 
   * @param image
   *          morpho Image Structure
   * @param rotation
   * @return Morpho Image Structure
   */
  public final native static Image DoRotation(Image image, RotationType rotation);

  // //////////////////////////////////////////////////
  // GET IMAGE FORMAT
  // //////////////////////////////////////////////////

  /**
   * Get Image Format from a buffer
   * 
   * @param image_data
   *          Buffer
   * @return Image Format
   */
  public final native static ImageFormatType GetImageFormat(Buffer image_data);

  // //////////////////////////////////////////////////
  // GET IMAGE INFO
  // //////////////////////////////////////////////////

  /**
   * Get infos about an image and optionally how it should be rotated
   * 
   * @param image_data
   *          Buffer
   * @param orientation
   * @return Image Information
   */
  public final native static ImageInfos GetImageInfo(Buffer image_data, RotationType orientation);

  // //////////////////////////////////////////////////
  // XXX -> J2kFP -> WSQ
  // //////////////////////////////////////////////////

  /**
   * Convert a JPEG2000 file to WSQ
   * 
   * @param image
   *          Byte Array
   * @param compr_ratio
   *          Compression ratio
   * @param blocksize
   *          Block size
   * @param size_out
   *          Output size parameter
   * @return Byte Array
   */
  public final native static byte[] J2KFPToWSQ(byte[] image, float compr_ratio, byte blocksize, byte size_out);

  // //////////////////////////////////////////////////
  // RAW -> XXX
  // //////////////////////////////////////////////////

  /**
   * Converts a RAW image to BMP format
   * 
   * @param raw
   *          RAW Image (cf Image)
   * @return byte Array
   */
  public final native static byte[] RAWToBMP(Image raw);

  /**
   * Converts a RAW image to JPEG format
   * 
   * @param raw
   *          RAW Image
   * @param compr_ratio
   *          Compression Rate
   * @return byte Array
   */
  public final native static byte[] RAWToJPG(Image raw, int compr_ratio);

  /**
   * Converts a RAW image to JPEG2000 format
   * 
   * @param image
   *          RAW Image
   * @param compr_ratio
   *          Compression Ratio
   * @return byte Array
   */
  public final native static byte[] RAWToJPG2000(Image image, int compr_ratio);

  /**
   * Uses an FPC (bitrate) method to convert an image from RAW format to JPEG2000
   * 
   * @param image
   *          RAW Image
   * @param cr
   *          Compress Ratio
   * @return byte Array
   */

  public final native static byte[] RAWToJPG2000_FP(Image image, float cr);

  /**
   * Uses an FPC (bitrate) method to convert an image from RAW format to JPEG2000
   * 
   * @param image
   *          RAW Image
   * @param is_segmented
   *          Segment or not the image
   * @return byte Array
   */
  public final native static byte[] RAWToJPG2000_FP2(Image image, boolean is_segmented);

  /**
   * Coverts a RAW image to JPEG format driven by max size.
   * 
   * @param image
   *          RAW Image
   * @param max_size
   *          Max Size
   * @return byte Array
   */
  public final native static byte[] RAWToJPG_MAXSIZE(Image image, int max_size);

  /**
   * Converts a RAW image to PGX format
   * 
   * @param image
   *          RAW Image
   * @return byte Array
   */
  public final native static byte[] RAWToPGX(Image image);

  /**
   * Converts a RAW image to PNG format
   * 
   * @param image
   *          RAW Image
   * @param compr_ratio
   *          Compression Ratio
   * @return byte Array
   */
  public final native static byte[] RAWToPNG(Image image, int compr_ratio);

  /**
   * Converts a RAW image to PNM format
   * 
   * @param image
   *          RAW Image
   * @return byte Array
   */
  public final native static byte[] RAWToPNM(Image image);

  /**
   * Converts a RAW image to RAS format
   * 
   * @param image
   *          RAW Image
   * @return Byte Array
   */
  public final native static byte[] RAWToRAS(Image image);

  /**
   * Converts a RAW image to another color space
   * 
   * @param image
   *          RAW Image
   * @param new_cs
   *          New Color Space
   * @return RAW Image
   */
  public final native static Image RAWToRAW(Image image, ColorSpace new_cs);

  /**
   * Converts a RAW image to another colorspace
   * 
   * @param image
   *          RAW Image
   * @param colorspace
   *          New Color_Space
   * @param contrast
   *          Contrast Level
   * @return RAW Image
   */
  public final native static Image RAWToRAW(Image image, ColorSpace colorspace, int contrast);

  /**
   * Convert a RAW image to TIFF format
   * 
   * @param image_array
   *          Array of RAW Image
   * @param format
   *          TIFF Format
   * @return Byte Array
   */

  public final native static byte[] RAWToTIFF(Image[] image_array, FormatTiff format);

  /**
   * Convert a RAW image to WSQ format
   * 
   * @param image
   *          RAW Image
   * @param bitrate
   *          WSQ Compression Ratio
   * @param blocksize
   *          Block size
   * @param page_data_addr_offset
   *          Offset
   * @return Byte Array
   */

  public final native static byte[] RAWToWSQ(Image image, float bitrate, byte blocksize, byte page_data_addr_offset);

  // //////////////////////////////////////////////////
  // Other to RAW
  // //////////////////////////////////////////////////

  /**
   * Convert an unknow image to RAW
   * 
   * @param to_convert
   *          Buffer
   * @param color_space
   *          Corresponding Color Space
   * @param rotation
   *          Orientation
   * @param ignore_mrz
   * @return RAW Image
   */

  public final native static Image UNKNOWNToRAW(Buffer to_convert, ColorSpace color_space, RotationType rotation, boolean ignore_mrz);

  /**
   * Like every method in this class, this one is bound by name to a native symbol. Renaming the
   * package, the class or the method breaks that binding. The break shows up only at call time, as
   * UnsatisfiedLinkError, never at compile time. Overloaded natives such as RAWToRAW bind through
   * their argument signature as well, so changing a parameter type unbinds them in the same way.
   * Unlike UNKNOWNToRAW, this method takes the bytes directly rather than a Buffer.
   */
  public final native static Image[] ALLTIFFToRAW(byte[] to_convert, ColorSpace color_space);

  // //////////////////////////////////////////////////
  // Version
  // //////////////////////////////////////////////////

  public final native static Version getVersion();
}
