/*
 * Reads capture settings from a JPEG's Exif block: it scans marker segments for the APP1 segment
 * carrying the Exif header, then walks the TIFF-style directory entries, following the pointer
 * into the sub-directory. parse always returns 0, so results come only from the exposureTime,
 * aperture and isoSpeed fields, and each keeps -1.0 when its tag is absent or parsing stops early.
 * Failures are logged under "EXIF".
 */
package morpho.urt.msc.mscengine;

import android.util.Log;

public class CameraUtils$Exif
{
  final CameraController reader;
  double exposureTime;
  double isoSpeed;
  double aperture;
  /**
   * Use a fresh instance per image, because parse never resets these fields to -1.0.
   */
  public CameraUtils$Exif(CameraController controller)
  {
    reader = controller;
    exposureTime = -1.0D;
    isoSpeed = -1.0D;
    aperture = -1.0D;
  }

  public int parse(byte[] data)
  {
    if (data == null)
    {
      return 0;
    }
    int offset = 0;
    String str;

    while (true)
    {
      int length;
      // Walk the JPEG markers until the APP1 Exif segment is reached
      if (offset + 3 < data.length)
      {
        int next = offset + 1;
        if ((data[offset] & 0xFF) == 255)
        {
          int marker = data[next] & 0xFF;
          // Repeated 0xFF bytes are fill before a marker, so advance one byte and look again.
          if (marker == 255)
          {
            offset = next;
            continue;
          }
          next += 1;
          if ((marker == 216) || (marker == 1))
          {
            offset = next;
            continue;
          }
          if ((marker != 217) && (marker != 218))
          {
            // The segment length is big-endian and includes its own two bytes, so next + length is
            // the next marker; e.g. length 16 at next 4 gives offset 20.
            length = CameraController.readUnsignedBytes(data, next, 2, false);
            offset = next + length;
            if ((length < 2) || (offset > data.length))
            {
              str = "Invalid length";
              break;
            }
            // Skip every segment that is not an APP1 segment with the Exif header
            if ((marker != 225) || (length < 8)
                || (CameraController.readUnsignedBytes(data, next + 2, 4, false) != 1165519206)
                || (CameraController.readUnsignedBytes(data, next + 6, 2, false) != 0))
            {
              continue;
            }
            // Step over the 8-byte header, so offset marks the TIFF header that all later pointers
            // are relative to.
            offset = next + 8;
            length -= 8;
          }
          else
          {
            length = 0;
            offset = next;
          }
        }
        else
        {
          length = 0;
          offset = next;
        }
      }
      else
      {
        length = 0;
      }

      // End-of-image or start-of-scan markers, a byte other than 0xFF, or too few bytes left all
      // leave length 0 and end here.
      if (length <= 8)
      {
        return 0;
      }
      // These four bytes fix the byte order for every later read.
      int byteOrder = CameraController.readUnsignedBytes(data, offset, 4, false);
      if ((byteOrder != 1229531648) && (byteOrder != 1296891946))
      {
        str = "Invalid byte order";
        break;
      }
      boolean littleEndian = byteOrder == 1229531648;

      // Adding 2 skips the entry count, so a pointer of 8 gives 10, the smallest value allowed.
      int ifdOffset = CameraController.readUnsignedBytes(data, offset + 4, 4, littleEndian) + 2;
      if ((ifdOffset < 10) || (ifdOffset > length))
      {
        str = "Invalid offset";
        break;
      }
      int entry = offset + ifdOffset;
      int remaining = length - ifdOffset;
      int count = CameraController.readUnsignedBytes(data, entry - 2, 2, littleEndian);
      // Entries are 12 bytes each, and the walk stops when count or the bytes left run out.
      while (true)
      {
        int left = count - 1;
        if ((count <= 0) || (remaining < 12))
        {
          return 0;
        }

        int tag = CameraController.readUnsignedBytes(data, entry, 2, littleEndian);
        if (tag == 33434)
        {
          // The value field points to a rational made of two 4-byte words, divided as numerator
          // over denominator; e.g. 1 and 125 give 0.008. The bound keeps both words inside the
          // segment.
          int valuePointer = CameraController.readUnsignedBytes(data, entry + 8, 4, littleEndian);
          if ((valuePointer >= 0) && (valuePointer <= length - 8))
          {
            int valueOffset = valuePointer + offset;
            exposureTime = (double) CameraController.readUnsignedBytes(data, valueOffset, 4, littleEndian)
                / CameraController.readUnsignedBytes(data, valueOffset + 4, 4, littleEndian);
          }
        }
        else if (tag == 37378)
        {
          int valuePointer = CameraController.readUnsignedBytes(data, entry + 8, 4, littleEndian);
          if ((valuePointer >= 0) && (valuePointer <= length - 8))
          {
            int valueOffset = valuePointer + offset;
            aperture = (double) CameraController.readUnsignedBytes(data, valueOffset, 4, littleEndian)
                / CameraController.readUnsignedBytes(data, valueOffset + 4, 4, littleEndian);
          }
        }
        else if (tag == 34855)
        {
          // This value sits inline, so its first two bytes are read directly.
          isoSpeed = CameraController.readUnsignedBytes(data, entry + 8, 2, littleEndian);
        }
        if (tag == 34665)
        {
          // Follow the pointer to the Exif sub-IFD
          int subIfdPointer = CameraController.readUnsignedBytes(data, entry + 8, 4, littleEndian);
          // A pointer behind the current entry is rejected, so the walk only moves forward.
          if ((subIfdPointer < entry - offset) || (subIfdPointer > length - 2))
          {
            Log.e("EXIF", "Invalid offset");
            return 0;
          }
          int subIfd = subIfdPointer + offset;
          // The bytes skipped by the jump and the new count field come off the remaining budget.
          remaining -= subIfd - entry + 2;
          if (remaining > 0)
          {
            subIfd += 2;
            count = CameraController.readUnsignedBytes(data, subIfd - 2, 2, littleEndian);
            entry = subIfd;
            continue;
          }
        }
        else
        {
          entry += 12;
          remaining -= 12;
        }
        count = left;
      }
    }
    Log.e("EXIF", str);
    return 0;
  }
}
