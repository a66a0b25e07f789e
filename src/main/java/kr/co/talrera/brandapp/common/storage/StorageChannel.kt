/*
 * Mutable holder that pairs a Storage with a default value for delegated properties.
 */
package kr.co.talrera.brandapp.common.storage

class StorageChannel<T>(
    var storage: Storage? = null,
    var default: T? = null
) {
}
