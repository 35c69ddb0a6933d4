package app.sync

/** A storage helper the builder accepts and does not use. */
interface StorageHelper
