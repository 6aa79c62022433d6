/*
 * Declares a package-private class with no members.
 */
package best.live_wallpapers.wedding_photo_frames;

class EmptyHolder {
}
