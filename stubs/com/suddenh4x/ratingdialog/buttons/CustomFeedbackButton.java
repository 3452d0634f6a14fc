// Stand-in for com.suddenh4x.ratingdialog.buttons.CustomFeedbackButton (awesome-app-rating, served by no registry here).
package com.suddenh4x.ratingdialog.buttons;

import java.io.Serializable;

public class CustomFeedbackButton implements Serializable {
}
