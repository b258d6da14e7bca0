package com.ralrero.consent.manager;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int stack_consent_form_close_btn = 2131755207;

        private string() {
        }
    }

    public static final class color {
        public static final int stack_consent_form_close_btn_background_color = 2131034778;
        public static final int stack_consent_form_close_btn_main_color = 2131034779;

        private color() {
        }
    }

    public static final class style {
        public static final int Theme_StackConsentManagerDialogActivity = 2131821131;

        private style() {
        }
    }
}
