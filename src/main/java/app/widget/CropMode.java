/*
 * Image crop modes; only centre crop is defined here.
 */
package app.widget;

public enum CropMode {
    CENTER_CROP
}
