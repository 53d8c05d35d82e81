/*
 * Torch states carrying integer codes, with a lookup from code to constant name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

public enum Torch {
   OFF(3),
   ON(2);

   public static final Map<Integer, String> int2enum = new HashMap<>();

   static {
      for (Torch p : Torch.values()) {
         int2enum.put(p.getMscValue(), p.name());
      }
   }

   public final int mscValue;

   Torch(int mscValue) {
      this.mscValue = mscValue;
   }

   /**
    * Returns the constant name for a code, e.g. 2 gives "ON"; codes other than 2 and 3 give null.
    */
   public static String getEnum(int value) {
      return int2enum.get(value);
   }

   public int getMscValue() {
      return mscValue;
   }
}
