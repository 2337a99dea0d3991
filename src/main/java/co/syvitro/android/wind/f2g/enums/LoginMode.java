/*
 * Three modes whose ordinal values follow declaration order: USERNAME 0, CODE_INIT 1, CODE 2.
 */
package co.syvitro.android.wind.f2g.enums;

public enum LoginMode {
    USERNAME,
    CODE_INIT,
    CODE
}
