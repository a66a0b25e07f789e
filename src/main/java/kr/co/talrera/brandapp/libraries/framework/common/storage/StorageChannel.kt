/*
 * Holds the optional storage and default a property delegate reads through.
 */
package kr.co.talrera.brandapp.libraries.framework.common.storage

class StorageChannel<T>(
    var storage: Storage? = null,
    var default: T? = null,
)
