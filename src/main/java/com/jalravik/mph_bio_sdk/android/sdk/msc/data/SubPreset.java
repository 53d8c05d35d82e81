package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries the integer code sent as its sub-preset. Declaration order does not follow
 * the codes, so ordinal() cannot stand in for mscValue.
 */
public enum SubPreset {
   MSC_SUBPRESET_DEFAULT(131073),        //!< Default configuration adapted to fullscreen capture
   MSC_SUBPRESET_CONNECTED(131076),      //!< Configuration adapted to network communication capture
   MSC_SUBPRESET_SPEED(131077),          //!< Configuration adapted to speed capture
   MSC_SUBPRESET_ACCURACY(131074),       //!< Configuration adapted to accuracy capture
   MSC_SUBPRESET_VERYLOW_ID1(143368),      //!< Very Low configuration dedicated for documents capture.
   MSC_SUBPRESET_BARCODE_ID1(143369),      //!< Very Low configuration dedicated for documents capture, adapted for barcode.
   MSC_SUBPRESET_PDF417(135169),         //!< Default configuration for PDF417 capture
   MSC_SUBPRESET_PDF417_STILL(135170),   //!< PDF417 capture with still preview 
   MSC_SUBPRESET_LOCAL(131075),          //!< Configuration for local mode
   MSC_SUBPRESET_QRCODE(135171),         //!< Default configuration for QRCODE capture
   MSC_SUBPRESET_QRCODE_LICENSE(135174), //!< Default Configuration for QRCODE dedicated to license capture
   MSC_SUBPRESET_LIVENESS_LOW(139521),     //!< Liveness verification with a low level confidence
   MSC_SUBPRESET_LIVENESS_MEDIUM(139522),  //!< Liveness verification with a medium level confidence
   MSC_SUBPRESET_LIVENESS_HIGH(139523),    //!< Liveness verification with a high level confidence
   MSC_SUBPRESET_SINGLE_PASS(139265),    //!< Single pass mode
   MSC_SUBPRESET_STILL(131078),          //!< Still mode with aspect ratio automatically detected
   MSC_SUBPRESET_MRZ_STILL_LOW(143633),    //!< Still mode dedicated to MRZ (Machine Readable Zone) performing with a low memory unit
   MSC_SUBPRESET_MRZ_STILL_MEDIUM(143634), //!< Still mode dedicated to MRZ (Machine Readable Zone)
   MSC_SUBPRESET_MRZ_STILL_HIGH(143635),   //!< Still mode dedicated to MRZ (Machine Readable Zone) performing with a high memory unit
   MSC_SUBPRESET_CHALLENGE_VERYLOW(139777),//!< Camera 2D Liveness
   MSC_SUBPRESET_CHALLENGE_LOW(139778),    //!< Camera 2D Liveness
   MSC_SUBPRESET_CHALLENGE_MEDIUM(139779), //!< Camera 2D Liveness
   MSC_SUBPRESET_CHALLENGE_HIGH(139780),   //!< Camera 2D Liveness
   MSC_SUBPRESET_CHALLENGE_VERYHIGH(139781),//!< Camera 2D Liveness

   MSC_SUBPRESET_MRZ_LOW(143361),        //!< Default configuration for MRZ (Machine Readable Zone) with low memory units
   MSC_SUBPRESET_MRZ_MEDIUM(143362),     //!< Default configuration for MRZ (Machine Readable Zone)
   MSC_SUBPRESET_MRZ_HIGH(143363),       //!< Default configuration for MRZ (Machine Readable Zone) with high memory unit
   MSC_SUBPRESET_VERYLOW_ID(143364),       //!< Very Low configuration dedicated for documents capture.
   MSC_SUBPRESET_VERYLOW_A4(143365),       //!< Very Low configuration for 210x297 format

   MSC_SUBPRESET_MRZ_MEDIUM_VERYLOW_ID(143366),  //!< Mix configuration MRZ & VeryLow.
   MSC_SUBPRESET_MRZ_MEDIUM_VERYLOW_A4(143367),  //!< Mix configuration MRZ & VeryLow A4.
   MSC_SUBPRESET_CHALLENGE_CR2D_LOW(139782),    //!< Low configuration Camera 2D Liveness
   MSC_SUBPRESET_CHALLENGE_CR2D_MEDIUM(139783), //!< Medium configuration Camera 2D Liveness
   MSC_SUBPRESET_CHALLENGE_CR2D_HIGH(139784),   //!< High configuration Camera 2D Liveness

   MSC_SUBPRESET_LOCAL_LIVENESS_VERYLOW(131088),//!< Very low configuration for local liveness
   MSC_SUBPRESET_LOCAL_LIVENESS_LOW(131089),    //!< Low configuration for local liveness
   MSC_SUBPRESET_LOCAL_LIVENESS_MEDIUM(131090),    //!< Medium configuration for local liveness

   MSC_SUBPRESET_PASSIVE_LIVENESS_HIGH(139787),   //!< Passive liveness mode, high threshold
   MSC_SUBPRESET_PASSIVE_LIVENESS_MEDIUM(139786),   //!< Passive liveness, default threshold
   MSC_SUBPRESET_PASSIVE_LIVENESS_LOW(139785);   //!< Passive liveness mode, low threshold
   /**
    * Keys are the integer codes and values are the constant names, despite the field name. All
    * codes listed above are distinct; a repeated code would make the later constant overwrite the
    * earlier entry.
    */
   public static final Map<Integer, String> string2enum = new HashMap<>();
   static {
      // Runs once at class initialisation, after every constant exists, so each code gets an
      // entry.
      for (SubPreset p : SubPreset.values()) {
         string2enum.put(p.getMscValue(), p.name());
      }
   }
   /**
    * Fixed per constant at declaration; read it via getMscValue() or directly.
    */
   public final int mscValue;

   SubPreset(int mscValue) {
      this.mscValue = mscValue;
   }

   /**
    * Returns the constant name stored under the given key, or null when no entry matches.
    */
   public static String getEnum(String value) {
      return string2enum.get(value);
   }

   public int getMscValue() {
      return mscValue;
   }

}
