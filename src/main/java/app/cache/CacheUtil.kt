/*
 * Bundles static helpers: result-string formatting, reflective system-property lookup, bulk writes
 * into preferences, triple-DES encryption and decryption in CBC mode with PKCS5 padding, lazy
 * creation of shared singletons, disk-cache selection by a request's cache choice, and Room
 * builder setup. The helpers share no state except the companion's cache, loaded and lastKey
 * fields, so they need no call order among themselves. The class also declares abstract
 * compare-and-set and node-linking operations on queue nodes that subclasses implement.
 */
package app.cache

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.util.CommonUtils
import imagecompress.ImageCompressor
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.alipay.sdk.m.l.c as ResultStatus
import cleanup.CacheCleanHolder
import queue.HeadNode
import queue.FutureState
import queue.QueueNode
import formatter.SharedClientHolder
import com.facebook.imagepipeline.request.ImageRequest
import common.ImageOptions
import java.util.HashMap

/**
 * Subclasses supply atomic compare-and-set updates on a state, a queue head and a queue tail, plus
 * linking a node to its successor and attaching a thread to a node.
 */
abstract class CacheUtil {
    abstract fun compareAndSetState(adapter: FutureState?, expect: Any?, update: Any?): Boolean

    abstract fun linkNodes(node: QueueNode, next: QueueNode)

    abstract fun compareAndSetTail(adapter: FutureState?, expect: QueueNode?, update: QueueNode?): Boolean

    abstract fun compareAndSetHead(adapter: FutureState?, expect: HeadNode, update: HeadNode): Boolean

    abstract fun setNodeThread(node: QueueNode, thread: Thread)

    companion object {
        // Created lazily by ensureCache and stays null until that runs.
        var cache: CacheCleanHolder? = null

        // Looks up the status through the CANCELED constant and formats it with an empty result.
        fun getCanceledResultString(): String {
            val resultStatus: ResultStatus = ResultStatus.a(ResultStatus.valueOf("CANCELED").c())
            return formatResult(
                resultStatus.c(),
                resultStatus.b(),
                ""
            )
        }

        // Joins the three values in braces, e.g. (0, "m", "") gives
        // resultStatus={0};memo={m};result={}; a null memo or result is written as the text null.
        fun formatResult(resultStatus: Int, memo: String?, result: String?): String {
            val sb = "resultStatus={"
            return sb + resultStatus + "};memo={" + memo + "};result={" + result + "}"
        }

        // Reads an Android system property through reflection on the hidden SystemProperties
        // class, passing an empty default to its get method.
        fun getSystemProperty(propName: String?): String? {
            var line: String? = ""
            try {
                val systemProperty = Class.forName("android.os.SystemProperties")
                line = systemProperty
                    .getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperty, propName, "") as String?
            } catch (e: java.lang.Exception) {
            }
            // Any reflection failure is swallowed and the initial empty value is returned, so an
            // unset property looks the same as a failed lookup.
            return line
        }

        /**
         * Writes every entry of the map into the named preferences file.
         */
        fun saveStrings(context: Context, name: String?, hashMap: HashMap<String?, String?>) {
            val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val edit = sharedPreferences!!.edit()
            if (null != edit) {
                val iterator: Iterator<String?> = hashMap.keys.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val string = iterator.next() as String?
                    edit.putString(string, hashMap[string])
                }
                // commit writes synchronously and blocks the calling thread; since every put goes
                // through one editor, the whole map is written by this single commit.
                edit.commit()
            }
        }

        /**
         * 3DES解密
         *
         * @return null 或 解密后的原始数据
         */
        fun decrypt3DES(
            secretKey: String,
            encryptedBytes: ByteArray,
            iv: String?
        ): ByteArray? {
            try {
                // The key bytes come from the platform default charset; a key length that DESede
                // does not accept makes init throw, which is caught below and yields null.
                val key = SecretKeySpec(secretKey.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    key,
                    IvParameterSpec(CommonUtils.generateIv(cipher, iv))
                )
                // A wrong key, corrupted data or bad padding throws here and is swallowed, so null
                // stands for every kind of failure.
                return cipher!!.doFinal(encryptedBytes)
            } catch (ignored: java.lang.Exception) {
            }
            return null
        }

        // A null context returns null even when a shared instance already exists.
        fun getSharedInstance(context: Context?, appId: String?): SharedClientHolder? {
            if (null == context) {
                return null
            }
            if (null == SharedClientHolder.instance) {
                // The compressor is created at most once under the ImageCompressor class lock and
                // reused afterwards, so appId only takes effect on first creation.
                SharedClientHolder.compressor = synchronized(ImageCompressor::class.java) {
                    if (null == ImageCompressor.sInstance) {
                        ImageCompressor.sInstance =
                            ImageCompressor(context, appId)
                    }
                    ImageCompressor.sInstance
                }
                SharedClientHolder.instance = SharedClientHolder()
            }
            return SharedClientHolder.instance
        }

        /**
         * 3DES加密
         *
         * @param secretKey 原始密钥数据
         * @param text      要加密的数据
         * @return null 或 加密后的数据
         */
        fun encrypt3DES(secretKey: String, text: ByteArray, iv: String?): ByteArray? {
            try {
                val key = SecretKeySpec(secretKey.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    key,
                    IvParameterSpec(CommonUtils.generateIv(cipher, iv))
                )
                // Same key and IV handling as decrypt3DES; any failure returns null.
                return cipher!!.doFinal(text)
            } catch (e: java.lang.Exception) {
                // ignore
            }
            return null
        }

        // Picks the small or default disk cache from the request's cache choice; any other choice
        // yields null.
        fun selectBySize(
            imageRequest: ImageRequest,
            small: BufferedDiskCache?,
            default: BufferedDiskCache?,
            options: ImageOptions?
        ): BufferedDiskCache? {
            val imageSize = imageRequest.cacheChoice
            if (imageSize == ImageRequest.CacheChoice.SMALL) {
                return small
            } else if (imageSize == ImageRequest.CacheChoice.DEFAULT) {
                return default
            }
            return null
        }

        fun <T : RoomDatabase> buildDatabase(
            context: Context,
            klass: Class<T>,
            name: String
        ): RoomDatabase.Builder<T> {
            // Blank names, including whitespace-only ones, fail with IllegalArgumentException
            // before Room is called.
            require(!name.isBlank()) { "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" }
            return Room.databaseBuilder(context, klass, name)
        }

        @JvmStatic
        fun ensureCache() {
            // The unlocked check skips the lock once the holder exists, and the second check
            // inside the lock stops two threads that both saw null from creating two holders.
            if (null == Companion.cache) {
                synchronized(CacheUtil::class.java) {
                    if (null == Companion.cache) {
                        Companion.cache = CacheCleanHolder(15)
                    }
                }
            }
        }

        // Volatile, so a write from one thread is seen by reads on other threads without locking.
        @Volatile
        var loaded = false

        @Volatile
        var lastKey: String? = null
    }
}
