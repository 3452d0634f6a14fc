// Stand-in for com.smarteist.autoimageslider.SliderAnimations (autoimageslider, served by no registry here).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
