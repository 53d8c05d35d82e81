/*
 * Stores a list of strings as one separator-joined UTF-8 text in an encrypted file, caching the
 * decrypted text after a read or write. Every write deletes the file and re-encrypts the whole
 * joined text, and append reads the current list and rewrites it with the new entry added.
 */
package unnamed

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.StandardCharsets

class EncryptedListStore(
    appContext: Context,
    masterKey: MasterKey,
    private val file: File
) : ValueStore {
    private val encryptedFile = EncryptedFile
        .Builder(appContext, file, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
        .build()
    private var cachedValue: String? = null

    override fun readValues(): List<String> {
        val value = cachedValue ?: run {
            // A missing file reads as an empty string, which splits into a list with one empty
            // entry rather than an empty list.
            if (!file.exists()) return@run ""
            val output = ByteArrayOutputStream()
            val inputStream = encryptedFile.openFileInput()
            inputStream.readBytes().let { output.write(it) }
            inputStream.close()
            String(output.toByteArray(), StandardCharsets.UTF_8).also { cachedValue = it }
        }
        return value.split(Separator)
    }

    private fun writeRaw(value: String) {
        // The cache is cleared first so that a write that throws leaves later reads going to disk;
        // the delete is needed because EncryptedFile will not open output over an existing file.
        cachedValue = null
        file.delete()
        encryptedFile.openFileOutput().apply {
            write(value.toByteArray(StandardCharsets.UTF_8))
            flush()
            close()
        }
        cachedValue = value
    }

    override fun write(values: List<String>) {
        writeRaw(values.joinToString(Separator))
    }

    override fun append(value: String) {
        // On a missing file this stores only the new value.
        val values = if (file.exists()) readValues() + value else listOf(value)
        writeRaw(values.joinToString(Separator))
    }

    companion object {
        /**
         * Entries must not contain this character: writing ["a:b"] reads back as ["a", "b"].
         */
        private const val Separator = ":"
    }
}
