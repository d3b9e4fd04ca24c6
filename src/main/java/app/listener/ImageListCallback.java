package app.listener;

/**
 * Marks the screen that receives an ImageAdapter's file names.
 */
public interface ImageListCallback {
}
