package uuidcodec;

/**
 * Root of UuidHexCodec; declares no members.
 */
abstract class UuidCodecBase {
}
