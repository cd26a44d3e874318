/*
 * Declares an empty component class with no fields or methods.
 */
package com.quaviza.CChart.Component;

public class CPiePartition {
}
