package morpho.rt.imageconvert;

/**
 * Static facade over MorphoImageConvert_JNI. Every method forwards a single call and adds no
 * checks of its own, so argument validation and errors come from the native library. That library
 * must already be loaded before any method here is called.
 */
public class MorphoImageConvert
{
  /**
   * Wrapper for RAWTIFF function
   * 
   * @param to_convert
   * @param color_space
   * @return MorphoImage Array
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.ColorSpace
   */
  public static Image[] ALLTIFFToRAW(byte[] to_convert, ColorSpace color_space)
  {
    // The byte array is passed as it is, without the Buffer wrapping that the byte[] overloads of
    // GetImageInfo and UNKNOWNToRAW apply.
    return MorphoImageConvert_JNI.ALLTIFFToRAW(to_convert, color_space);
  }

  /**
   * Wrapper for ROI function
   * 
   * @param to_convert
   * @param x
   * @param y
   * @param width
   * @param height
   * @return MorphoImage
   * @see morpho.rt.imageconvert.Image
   */
  public static Image DoCrop(Image to_convert, int x, int y, int width, int height)
  {
    // No bounds check happens here. A region lying partly or wholly outside the image reaches the
    // native call unchanged.
    return MorphoImageConvert_JNI.DoCrop(to_convert, x, y, width, height);
  }

  /**
   * Wrapper for Flip functions
   * 
   * @param to_convert
   * @param flip_to_apply
   * @return MorphoImage
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.FlipType
   */
  public static Image DoFlip(Image to_convert, FlipType flip_to_apply)
  {
    return MorphoImageConvert_JNI.DoFlip(to_convert, flip_to_apply);
  }

  /**
   * Wrapper for Free Rotation Function
   * 
   * @param to_convert
   * @param angle
   * @param algo
   * @return MorphoImage
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.SamplingAlgoType
   */

  public static Image DoFreeRotation(Image to_convert, float angle, SamplingAlgoType algo)
  {
    // The angle is not normalised first, so 450 and 90 reach the native code as different values.
    return MorphoImageConvert_JNI.DoFreeRotation(to_convert, angle, algo);
  }

  /**
   * Wrapper for Resize functions
   * 
   * @param to_convert
   * @param width
   * @param height
   * @param algo
   * @return MorphoImage
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.SamplingAlgoType
   */

  public static Image DoResize(Image to_convert, int width, int height, SamplingAlgoType algo)
  {
    return MorphoImageConvert_JNI.DoResize(to_convert, width, height, algo);
  }

  /**
   * Wrapper for rotcrop function
   * 
   * @param to_convert
   * @param x
   * @param y
   * @param width
   * @param height
   * @param angle
   * @param algo
   *          algorithm
   * @return MorphoImage
   * 
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.SamplingAlgoType
   */

  public static Image DoRotCrop(Image to_convert, int x, int y, int width, int height, float angle, SamplingAlgoType algo)
  {
    return MorphoImageConvert_JNI.DoRotCrop(to_convert, x, y, width, height, angle, algo);
  }

  /**
   * Wrapper for rotation functions
   * 
   * @param to_convert
   * @param rotation_to_apply
   * @return MorphoImage
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.RotationType
   */

  public static Image DoRotation(Image to_convert, RotationType rotation_to_apply)
  {
    return MorphoImageConvert_JNI.DoRotation(to_convert, rotation_to_apply);
  }

  /**
   * Wrapper for GETIMAGEFORMAT function
   * 
   * @param buffer
   * @return ImageFormatType
   * @see morpho.rt.imageconvert.Buffer
   * @see morpho.rt.imageconvert.ImageFormatType
   */
  public static ImageFormatType GetImageFormat(Buffer buffer)
  {
    return MorphoImageConvert_JNI.GetImageFormat(buffer);
  }

  /**
   * GETIMAGEFORMAT function
   * 
   * @param buffer
   * @return ImageFormatType
   * @see morpho.rt.imageconvert.ImageFormatType
   */
  public static ImageFormatType GetImageFormat(byte[] buffer)
  {
    // The array is wrapped in a new Buffer on every call and then handled exactly like the Buffer
    // overload.
    return MorphoImageConvert_JNI.GetImageFormat(new Buffer(buffer));
  }

  /**
   * Wrapper for GETIMAGEINFO function
   * 
   * @param buffer
   * @return ImageInfos
   * @see morpho.rt.imageconvert.Buffer
   * @see morpho.rt.imageconvert.ImageInfos
   */
  public static ImageInfos GetImageInfo(Buffer buffer)
  {
    // Leaving out the orientation means RotationType.LI_R_NONE is sent. The two-argument overload
    // lets the caller choose one.
    return MorphoImageConvert_JNI.GetImageInfo(buffer, RotationType.LI_R_NONE);
  }

  /**
   * Wrapper for GETIMAGEINFO function
   * 
   * @param buffer
   * @param orientation
   * @return ImageInfos
   * @see morpho.rt.imageconvert.ImageInfos
   * @see morpho.rt.imageconvert.RotationType
   */
  public static ImageInfos GetImageInfo(Buffer buffer, RotationType orientation)
  {
    return MorphoImageConvert_JNI.GetImageInfo(buffer, orientation);
  }

  /**
   * Wrapper for GETIMAGEINFO function
   * 
   * @param buffer
   * @return ImageInfos
   * @see morpho.rt.imageconvert.ImageInfos
   */
  public static ImageInfos GetImageInfo(byte[] buffer)
  {
    // Combines both defaults: the array is wrapped in a new Buffer and the orientation is
    // RotationType.LI_R_NONE.
    return MorphoImageConvert_JNI.GetImageInfo(new Buffer(buffer), RotationType.LI_R_NONE);
  }

  /**
   * Wrapper for GETIMAGEINFO function
   * 
   * @param buffer
   * @param orientation
   * @return ImageInfos
   * @see morpho.rt.imageconvert.ImageInfos
   * @see morpho.rt.imageconvert.RotationType
   */
  public static ImageInfos GetImageInfo(byte[] buffer, RotationType orientation)
  {
    return MorphoImageConvert_JNI.GetImageInfo(new Buffer(buffer), orientation);
  }

  /**
   * Wrapper for J2KFPTOWSQ function
   * 
   * @param to_convert
   * @param bitrate
   * @param blocksize
   * @param bit_depth
   * @return byte array
   */

  public static byte[] J2KFPToWSQ(byte[] to_convert, float bitrate, byte blocksize, byte bit_depth)
  {
    // The arguments are positional, so bit_depth lands in the native parameter named size_out.
    // Being bytes, blocksize and bit_depth can only carry -128 to 127.
    return MorphoImageConvert_JNI.J2KFPToWSQ(to_convert, bitrate, blocksize, bit_depth);
  }

  /**
   * Wrapper for RAWTOBMP function
   * 
   * @param image
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */

  public static byte[] RAWToBMP(Image image)
  {
    return MorphoImageConvert_JNI.RAWToBMP(image);
  }

  /**
   * Wrapper for RAWTOJPG function
   * 
   * @param image
   * @param quality
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */

  public static byte[] RAWToJPG(Image image, int quality)
  {
    // quality lands in the native parameter named compr_ratio. No range check happens on this
    // side.
    return MorphoImageConvert_JNI.RAWToJPG(image, quality);
  }

  /**
   * Wrapper for RAWTOJPG2000 functions
   * 
   * @param image
   * @param level_of_compression
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */

  public static byte[] RAWToJPG2000(Image image, int level_of_compression)
  {
    return MorphoImageConvert_JNI.RAWToJPG2000(image, level_of_compression);
  }

  /**
   * Wrapper for RAWTOJPG2000-FP functions
   * 
   * @param image
   * @param bitrate
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */

  public static byte[] RAWToJPG2000_FP(Image image, float bitrate)
  {
    return MorphoImageConvert_JNI.RAWToJPG2000_FP(image, bitrate);
  }

  /**
   * Wrapper for RAWTOJPG2000_FP2 function
   * 
   * @param image
   * @param is_segmented
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */
  public static byte[] RAWToJPG2000_FP2(Image image, boolean is_segmented)
  {
    return MorphoImageConvert_JNI.RAWToJPG2000_FP2(image, is_segmented);
  }

  /**
   * Wrapper for RAWTOJPG_MAXSIZE function
   * 
   * @param image
   * @param maxsize
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */
  public static byte[] RAWToJPG_MAXSIZE(Image image, int maxsize)
  {
    return MorphoImageConvert_JNI.RAWToJPG_MAXSIZE(image, maxsize);
  }

  /**
   * Wrapper for RAWTOPGX function
   * 
   * @param image
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */
  public static byte[] RAWToPGX(Image image)
  {
    return MorphoImageConvert_JNI.RAWToPGX(image);
  }

  /**
   * Wrapper for RAWTOPNG function
   * 
   * @param image
   * @param compression_level
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */
  public static byte[] RAWToPNG(Image image, int compression_level)
  {
    return MorphoImageConvert_JNI.RAWToPNG(image, compression_level);
  }

  /**
   * Wrapper for RAWTOPNM function
   * 
   * @param image
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */
  public static byte[] RAWToPNM(Image image)
  {
    return MorphoImageConvert_JNI.RAWToPNM(image);
  }

  /**
   * Wrapper for RAWTORAS function
   * 
   * @param image
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */
  public static byte[] RAWToRAS(Image image)
  {
    return MorphoImageConvert_JNI.RAWToRAS(image);
  }

  /**
   * Wrapper for RAWTORAW function
   * 
   * @param to_convert
   * @param color_space_to_apply
   * @return MorphoImage
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.ColorSpace
   */
  public static Image RAWToRAW(Image to_convert, ColorSpace color_space_to_apply)
  {
    return MorphoImageConvert_JNI.RAWToRAW(to_convert, color_space_to_apply);
  }

  /**
   * Wrapper for RAWTORAW function
   * 
   * @param to_convert
   * @param color_space_to_apply
   * @param contrast
   * @return MorphoImage
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.ColorSpace
   */

  public static Image RAWToRAW(Image to_convert, ColorSpace color_space_to_apply, int contrast)
  {
    // contrast is forwarded with no range check. The two-argument form sends no contrast at all
    // and binds to a different native overload.
    return MorphoImageConvert_JNI.RAWToRAW(to_convert, color_space_to_apply, contrast);
  }

  /**
   * Wrapper for RAWTOTIFF function
   * 
   * @param to_convert
   * @param format
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   * @see morpho.rt.imageconvert.FormatTiff
   */
  public static byte[] RAWToTIFF(Image[] to_convert, FormatTiff format)
  {
    // Several images go into a single TIFF. An empty or null array is passed through unchanged.
    return MorphoImageConvert_JNI.RAWToTIFF(to_convert, format);
  }

  /**
   * Wrapper for RAWTOWSQ function
   * 
   * @param image
   * @param bitrate
   * @param blocksize
   * @param bitdepth
   * @return byte array
   * @see morpho.rt.imageconvert.Image
   */

  public static byte[] RAWToWSQ(Image image, float bitrate, byte blocksize, byte bitdepth)
  {
    // The arguments are positional, so bitdepth lands in the native parameter named
    // page_data_addr_offset. Being bytes, blocksize and bitdepth can only carry -128 to 127.
    return MorphoImageConvert_JNI.RAWToWSQ(image, bitrate, blocksize, bitdepth);
  }

  /**
   * Wrapper for UNKOWNTORAW FUNCTION
   * 
   * @param data
   * @param color_space
   * @param ori
   * @return Image
   * @see morpho.rt.imageconvert.Buffer
   * @see morpho.rt.imageconvert.ColorSpace
   * @see morpho.rt.imageconvert.RotationType
   */
  public static Image UNKNOWNToRAW(Buffer data, ColorSpace color_space, RotationType ori)
  {
    // Overloads without ignore_mrz always send false.
    return MorphoImageConvert_JNI.UNKNOWNToRAW(data, color_space, ori, false);
  }

  /**
   * Wrapper for UNKOWNTORAW FUNCTION
   * 
   * @param data
   * @param color_space
   * @param ori
   * @param ignore_mrz
   * @return Image
   * @see morpho.rt.imageconvert.Buffer
   * @see morpho.rt.imageconvert.ColorSpace
   * @see morpho.rt.imageconvert.RotationType
   */

  public static Image UNKNOWNToRAW(Buffer data, ColorSpace color_space, RotationType ori, boolean ignore_mrz)
  {
    return MorphoImageConvert_JNI.UNKNOWNToRAW(data, color_space, ori, ignore_mrz);
  }

  /**
   * Wrapper for UNKOWNTORAW FUNCTION
   * 
   * @param data
   * @param color_space
   * @param ori
   * @return Image
   * @see morpho.rt.imageconvert.ColorSpace
   * @see morpho.rt.imageconvert.RotationType
   */

  public static Image UNKNOWNToRAW(byte[] data, ColorSpace color_space, RotationType ori)
  {
    // Both defaults apply here: the array is wrapped in a new Buffer, and ignore_mrz is false.
    return MorphoImageConvert_JNI.UNKNOWNToRAW(new Buffer(data), color_space, ori, false);
  }

  /**
   * Wrapper for UNKOWNTORAW FUNCTION
   * 
   * @param data
   * @param color_space
   * @param ori
   * @param ignore_mrz
   * @return Image
   * @see morpho.rt.imageconvert.ColorSpace
   * @see morpho.rt.imageconvert.RotationType
   */

  public static Image UNKNOWNToRAW(byte[] data, ColorSpace color_space, RotationType ori, boolean ignore_mrz)
  {
    return MorphoImageConvert_JNI.UNKNOWNToRAW(new Buffer(data), color_space, ori, ignore_mrz);
  }

  /**
   * Wrapper for getVersion of Morpho Image Convert SDK
   * 
   * @return Version
   * @see morpho.rt.imageconvert.Version
   */
  public static Version getVersion()
  {
    // This is a native call too, so it fails with UnsatisfiedLinkError if the library is not yet
    // loaded.
    return MorphoImageConvert_JNI.getVersion();
  }

  /**
   * Loads a native library from the given path
   * 
   * @param path_name
   *          Path of the library
   */
  public static void LoadNativeLibrary(String path_name)
  {
    // System.load needs an absolute path to the library file and throws UnsatisfiedLinkError if
    // that file cannot be loaded. A later call with the same file in the same class loader is
    // ignored.
    System.load(path_name);
  }
}
