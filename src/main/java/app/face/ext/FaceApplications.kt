/*
 * Gives fragments their host activity's application as BaseFaceApplication, exposed to Java as
 * requireFaceApplication.
 */
@file:JvmName("FaceApplications")

package app.face.ext

import androidx.fragment.app.Fragment

val Fragment.faceApplication: BaseFaceApplication
    @JvmName("requireFaceApplication")
    get() = requireActivity().application as BaseFaceApplication
