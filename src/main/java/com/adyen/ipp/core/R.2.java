package com.adyen.ipp.core;

public final class R {

    public static final class string {

        private string() {
            // No instances.
        }

        public static int ippm_transaction_issuer_response_code_52 = 2131888312;

        public static int ippm_transaction_issuer_response_code_53 = 2131888313;

        public static int ippm_transaction_issuer_response_select_other_appl = 2131888314;

        public static int ippm_transaction_pin_emergency_processing_warning = 2131888344;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_affirm_pos = 2131888203;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_afterpaytouch_pos = 2131888204;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_alipay = 2131888205;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_alipay_connect = 2131888206;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_alipay_hk = 2131888207;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_alipay_plus = 2131888208;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_atome_pos = 2131888209;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_aupay_pos = 2131888210;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_dbarai_pos = 2131888211;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_duitnow_pos = 2131888212;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_grabpay_pos = 2131888213;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_iris_pos = 2131888214;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_klarna = 2131888215;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_klarna_account = 2131888216;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_paybylink = 2131888217;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_payme_pos = 2131888218;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_paynow_pos = 2131888219;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_paypal_pos = 2131888220;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_paypay_pos = 2131888221;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_pix = 2131888222;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_rakutenpay_pos = 2131888223;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_swish = 2131888224;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_twint_pos = 2131888225;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_venmo_pos = 2131888226;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_wechatpay_pos = 2131888227;

        public static int ippm_transaction_inform_special_paymentmethods_ui_friendly_name_for_zip_pos = 2131888228;

        public static int ippm_transaction_inform_special_payment_methods = 2131888202;

        public static int ippm_tts_transaction_instrument_selection_icc_msr_qr = 2131888417;

        public static int ippm_tts_transaction_instrument_selection_icc_qr = 2131888418;

        public static int ippm_tts_transaction_instrument_selection_msr_qr = 2131888419;

        public static int ippm_tts_transaction_instrument_selection_nfc_icc_msr_qr = 2131888420;

        public static int ippm_tts_transaction_instrument_selection_nfc_icc_qr = 2131888421;

        public static int ippm_tts_transaction_instrument_selection_nfc_qr = 2131888422;

        public static int ippm_ux300_transaction_result_approved_remove_card_message = 2131888423;

        public static int ippm_ux300_transaction_result_refused_remove_card_message = 2131888424;

        public static int ippm_view_config_label_app_version = 2131888425;

        public static int ippm_view_config_label_basestation = 2131888426;

        public static int ippm_view_config_label_bootstrap_version = 2131888427;

        public static int ippm_view_config_label_bypass_pin_allowed = 2131888428;

        public static int ippm_view_config_label_cardslot_version = 2131888429;

        public static int ippm_view_config_label_cda_mode = 2131888430;

        public static int ippm_view_config_label_cfg_version = 2131888431;

        public static int ippm_view_config_label_cib_version = 2131888432;

        public static int ippm_view_config_label_config_url = 2131888433;

        public static int ippm_view_config_label_config_url_fallback = 2131888434;

        public static int ippm_view_config_label_configured = 2131888435;

        public static int ippm_view_config_label_contact_kernel_version = 2131888436;

        public static int ippm_view_config_label_ctls_enabled = 2131888437;

        public static int ippm_view_config_label_ctls_module = 2131888438;

        public static int ippm_view_config_label_delete = 2131888439;

        public static int ippm_view_config_label_disable_magstripe_fallback = 2131888440;

        public static int ippm_view_config_label_eos_version = 2131888441;

        public static int ippm_view_config_label_external_printer = 2131888442;

        public static int ippm_view_config_label_firmware_url = 2131888443;

        public static int ippm_view_config_label_icc_enabled = 2131888444;

        public static int ippm_view_config_label_installer_version = 2131888445;

        public static int ippm_view_config_label_internal_printer_present = 2131888446;

        public static int ippm_view_config_label_ipp_keys_loaded = 2131888447;

        public static int ippm_view_config_label_max_amount = 2131888448;

        public static int ippm_view_config_label_min_amount = 2131888449;

        public static int ippm_view_config_label_mke_allowed = 2131888450;

        public static int ippm_view_config_label_msr_enabled = 2131888451;

        public static int ippm_view_config_label_name = 2131888452;

        public static int ippm_view_config_label_os_version = 2131888453;

        public static int ippm_view_config_label_package = 2131888454;

        public static int ippm_view_config_label_pal_url = 2131888455;

        public static int ippm_view_config_label_pal_url_fallback = 2131888456;

        public static int ippm_view_config_label_print_receipt_options = 2131888457;

        public static int ippm_view_config_label_refund_allowed = 2131888458;

        public static int ippm_view_config_label_release_version = 2131888459;

        public static int ippm_view_config_label_serial_port = 2131888460;

        public static int ippm_view_config_label_signature_on_screen = 2131888461;

        public static int ippm_view_config_label_standalone_merchant = 2131888462;

        public static int ippm_view_config_label_sync_url = 2131888463;

        public static int ippm_view_config_label_sync_url_fallback = 2131888464;

        public static int ippm_view_config_label_terminal_id = 2131888465;

        public static int ippm_view_config_label_terminal_language = 2131888466;

        public static int ippm_view_config_label_timezone = 2131888467;

        public static int ippm_view_config_label_vos_version = 2131888468;

        public static int ippm_view_config_label_vss_keys_loaded = 2131888469;

        public static int ippm_view_config_label_vss_version = 2131888470;

        public static int ippm_transaction_inform_refund_total = 2131888198;

        public static int ippm_transaction_inform_scan_qr_code = 2131888199;

        public static int ippm_transaction_inform_scan_to_pay = 2131888200;

        public static int ippm_transaction_inform_scan_to_pay_online = 2131888201;

        public static int ippm_transaction_inform_swipe_card = 2131888229;

        public static int ippm_transaction_inform_tap_again_to_confirm = 2131888230;

        public static int ippm_transaction_inform_tap_card = 2131888231;

        public static int ippm_transaction_inform_tap_insert_swipe_card = 2131888232;

        public static int ippm_transaction_inform_tap_to_pay = 2131888233;

        public static int ippm_transaction_inform_wait_authorizing = 2131888234;

        public static int ippm_transaction_inform_wait_authorizing_no_remove = 2131888235;

        public static int ippm_transaction_inform_wait_authorizing_remove = 2131888236;

        public static int ippm_transaction_inform_wait_balance_inquiry = 2131888237;

        public static int ippm_transaction_inform_wait_cancel_in_progress = 2131888238;

        public static int ippm_transaction_inform_wait_pay_on_device = 2131888239;

        public static int ippm_transaction_inform_wait_processing_wallet_transaction = 2131888240;

        public static int ippm_transaction_installments_ask_credit_type_title = 2131888241;

        public static int ippm_transaction_installments_ask_message = 2131888242;

        public static int ippm_transaction_installments_ask_title = 2131888243;

        public static int ippm_transaction_installments_choice_no = 2131888244;

        public static int ippm_transaction_installments_choice_yes = 2131888245;

        public static int ippm_transaction_installments_instruction_pay_in_installments = 2131888246;

        public static int ippm_transaction_installments_jp_payment_type_bonus = 2131888247;

        public static int ippm_transaction_installments_jp_payment_type_bonus_details = 2131888248;

        public static int ippm_transaction_installments_jp_payment_type_cta = 2131888249;

        public static int ippm_transaction_installments_jp_payment_type_label = 2131888250;

        public static int ippm_transaction_installments_jp_payment_type_one_time = 2131888251;

        public static int ippm_transaction_installments_jp_payment_type_one_time_details = 2131888252;

        public static int ippm_transaction_installments_jp_payment_type_regular = 2131888253;

        public static int ippm_transaction_installments_jp_payment_type_regular_details = 2131888254;

        public static int ippm_transaction_installments_jp_payment_type_revolving = 2131888255;

        public static int ippm_transaction_installments_jp_payment_type_revolving_details = 2131888256;

        public static int ippm_transaction_installments_jp_regular_cta = 2131888257;

        public static int ippm_transaction_installments_jp_regular_option = 2131888258;

        public static int ippm_transaction_installments_option_no = 2131888259;

        public static int ippm_transaction_installments_option_x_months = 2131888260;

        public static int ippm_transaction_installments_plan_details_default = 2131888261;

        public static int ippm_transaction_installments_plan_details_issuer = 2131888262;

        public static int ippm_transaction_installments_plan_title = 2131888263;

        public static int ippm_transaction_instrument_selection_alternative_payment_methods_cta = 2131888264;

        public static int ippm_transaction_instrument_selection_card_options_cta = 2131888265;

        public static int ippm_transaction_instrument_selection_card_options_cta_short = 2131888266;

        public static int ippm_transaction_instrument_selection_card_options_icc = 2131888267;

        public static int ippm_transaction_instrument_selection_card_options_nfc_confirm = 2131888268;

        public static int ippm_transaction_instrument_selection_card_options_nfc_icc = 2131888269;

        public static int ippm_transaction_instrument_selection_feedback_card_not_supported = 2131888270;

        public static int ippm_transaction_instrument_selection_feedback_icc_again = 2131888271;

        public static int ippm_transaction_instrument_selection_feedback_icc_fallback_to_msr = 2131888272;

        public static int ippm_transaction_instrument_selection_feedback_msr_again = 2131888273;

        public static int ippm_transaction_instrument_selection_feedback_msr_fallback_to_icc = 2131888274;

        public static int ippm_transaction_instrument_selection_feedback_msr_not_supported = 2131888275;

        public static int ippm_transaction_instrument_selection_feedback_nfc_1_card_only = 2131888276;

        public static int ippm_transaction_instrument_selection_feedback_nfc_again = 2131888277;

        public static int ippm_transaction_instrument_selection_feedback_nfc_cd_cvm_required = 2131888278;

        public static int ippm_transaction_instrument_selection_feedback_nfc_fallback_to_icc = 2131888279;

        public static int ippm_transaction_instrument_selection_feedback_nfc_fallback_to_icc_msr = 2131888280;

        public static int ippm_transaction_instrument_selection_feedback_nfc_fallback_to_icc_msr_another_card = 2131888281;

        public static int ippm_transaction_instrument_selection_feedback_nfc_limit_exceeded = 2131888282;

        public static int ippm_transaction_instrument_selection_gift_card_feedback_msr_again = 2131888283;

        public static int ippm_transaction_instrument_selection_gift_card_msr_activate = 2131888284;

        public static int ippm_transaction_instrument_selection_gift_card_msr_balance_inquiry = 2131888285;

        public static int ippm_transaction_instrument_selection_gift_card_msr_cash_out = 2131888286;

        public static int ippm_transaction_instrument_selection_gift_card_msr_deactivate = 2131888287;

        public static int ippm_transaction_instrument_selection_gift_card_msr_generic = 2131888288;

        public static int ippm_transaction_instrument_selection_gift_card_msr_load = 2131888289;

        public static int ippm_transaction_instrument_selection_icc = 2131888290;

        public static int ippm_transaction_instrument_selection_icc_msr = 2131888291;

        public static int ippm_transaction_instrument_selection_icc_msr_qr = 2131888292;

        public static int ippm_transaction_instrument_selection_icc_qr = 2131888293;

        public static int ippm_transaction_instrument_selection_msr = 2131888294;

        public static int ippm_transaction_instrument_selection_msr_qr = 2131888295;

        public static int ippm_transaction_instrument_selection_nfc = 2131888296;

        public static int ippm_transaction_instrument_selection_nfc_external_on_top_hint = 2131888297;

        public static int ippm_transaction_instrument_selection_nfc_icc = 2131888298;

        public static int ippm_transaction_instrument_selection_nfc_icc_msr = 2131888299;

        public static int ippm_transaction_instrument_selection_nfc_icc_msr_qr = 2131888300;

        public static int ippm_transaction_instrument_selection_nfc_icc_qr = 2131888301;

        public static int ippm_transaction_instrument_selection_nfc_qr = 2131888302;

        public static int ippm_transaction_instrument_selection_nfc_second_tap_confirm = 2131888303;

        public static int ippm_transaction_instrument_selection_nfc_second_tap_new_amount = 2131888304;

        public static int ippm_transaction_instrument_selection_qr_code_cta = 2131888305;

        public static int ippm_transaction_instrument_selection_qr_code_or = 2131888306;

        public static int ippm_transaction_interrupted_amount = 2131888307;

        public static int ippm_transaction_interrupted_merchant_reference = 2131888308;

        public static int ippm_transaction_interrupted_status = 2131888309;

        public static int ippm_transaction_interrupted_tender_reference = 2131888310;

        public static int ippm_transaction_interrupted_time = 2131888311;

        public static int ippm_transaction_menu_select_acc_cheque = 2131888315;

        public static int ippm_transaction_menu_select_acc_credit = 2131888316;

        public static int ippm_transaction_menu_select_acc_savings = 2131888317;

        public static int ippm_transaction_menu_select_acc_title = 2131888318;

        public static int ippm_transaction_menu_select_app_option_credit = 2131888319;

        public static int ippm_transaction_menu_select_app_option_debit = 2131888320;

        public static int ippm_transaction_menu_select_app_option_voucher = 2131888321;

        public static int ippm_transaction_menu_select_app_title = 2131888322;

        public static int ippm_transaction_menu_select_brand_title = 2131888323;

        public static int ippm_transaction_mke_avs_house_number = 2131888324;

        public static int ippm_transaction_mke_avs_house_number_help = 2131888325;

        public static int ippm_transaction_mke_avs_result_message = 2131888326;

        public static int ippm_transaction_mke_avs_result_title = 2131888327;

        public static int ippm_transaction_mke_avs_zip = 2131888328;

        public static int ippm_transaction_mke_avs_zip_help = 2131888329;

        public static int ippm_transaction_mke_card_number = 2131888330;

        public static int ippm_transaction_mke_enter_card_number = 2131888331;

        public static int ippm_transaction_mke_enter_card_security_code = 2131888332;

        public static int ippm_transaction_mke_enter_expiry_date = 2131888333;

        public static int ippm_transaction_mke_exp_date = 2131888334;

        public static int ippm_transaction_mke_incorrect_avs = 2131888335;

        public static int ippm_transaction_mke_incorrect_avs_house_number = 2131888336;

        public static int ippm_transaction_mke_incorrect_avs_zip = 2131888337;

        public static int ippm_transaction_mke_incorrect_exp_date = 2131888338;

        public static int ippm_transaction_mke_incorrect_moto_cvc = 2131888339;

        public static int ippm_transaction_mke_moto_cvc = 2131888340;

        public static int ippm_transaction_mke_title = 2131888341;

        public static int ippm_transaction_mke_wrong_card = 2131888342;

        public static int ippm_transaction_not_enough_balance = 2131888343;

        public static int ippm_transaction_pin_tries_exceeded = 2131888345;

        public static int ippm_transaction_please_call_issuer = 2131888346;

        public static int ippm_transaction_preauth_prevent_funding_source_debit_message_card_not_accepted = 2131888347;

        public static int ippm_transaction_preauth_prevent_funding_source_debit_message_help = 2131888348;

        public static int ippm_transaction_preauth_prevent_funding_source_prepaid_message_card_not_accepted = 2131888349;

        public static int ippm_transaction_preauth_prevent_funding_source_prepaid_message_help = 2131888350;

        public static int ippm_transaction_prompt_app_excluded = 2131888351;

        public static int ippm_transaction_receipt_cancel_transaction = 2131888352;

        public static int ippm_transaction_receipt_error_internal_printer = 2131888353;

        public static int ippm_transaction_receipt_low_battery = 2131888354;

        public static int ippm_transaction_receipt_no_receipts = 2131888355;

        public static int ippm_transaction_receipt_out_of_paper = 2131888356;

        public static int ippm_transaction_receipt_out_of_paper_header = 2131888357;

        public static int ippm_transaction_receipt_overheated_header = 2131888358;

        public static int ippm_transaction_receipt_print_later_label = 2131888359;

        public static int ippm_transaction_receipt_printer_busy = 2131888360;

        public static int ippm_transaction_receipt_printer_busy_title = 2131888361;

        public static int ippm_transaction_receipt_printer_error = 2131888362;

        public static int ippm_transaction_receipt_printer_failed = 2131888363;

        public static int ippm_transaction_receipt_printing = 2131888364;

        public static int ippm_transaction_receipt_printing_cardholder_receipt = 2131888365;

        public static int ippm_transaction_receipt_printing_merchant_receipt = 2131888366;

        public static int ippm_transaction_receipt_printing_prompt = 2131888367;

        public static int ippm_transaction_receipt_printing_sale_receipt = 2131888368;

        public static int ippm_transaction_receipt_printing_totals = 2131888369;

        public static int ippm_transaction_receipt_retrieving = 2131888370;

        public static int ippm_transaction_receipt_take_receipt = 2131888371;

        public static int ippm_transaction_receipt_take_receipt_title = 2131888372;

        public static int ippm_transaction_result_approved_no_balance_data_message = 2131888373;

        public static int ippm_transaction_result_approved_remove_card_message = 2131888374;

        public static int ippm_transaction_result_approved_remove_card_title = 2131888375;

        public static int ippm_transaction_result_card_not_supported_message = 2131888376;

        public static int ippm_transaction_result_check_signature_remove_card_message = 2131888377;

        public static int ippm_transaction_result_check_signature_remove_card_title = 2131888378;

        public static int ippm_transaction_result_loyalty_summary_points_earned = 2131888379;

        public static int ippm_transaction_result_loyalty_summary_saved = 2131888380;

        public static int ippm_transaction_result_loyalty_summary_total_points = 2131888381;

        public static int ippm_transaction_result_refused_remove_card_message = 2131888382;

        public static int ippm_transaction_result_refused_remove_card_title = 2131888383;

        public static int ippm_transaction_select_brand_title = 2131888384;

        public static int ippm_transaction_smart_preauth_instructions_use_supported_cards = 2131888385;

        public static int ippm_transaction_smart_preauth_message_card_not_supported = 2131888386;

        public static int ippm_transaction_smart_preauth_message_card_not_supported_generic = 2131888387;

        public static int ippm_transaction_split_cancel_message = 2131888388;

        public static int ippm_transaction_split_payment_label = 2131888389;

        public static int ippm_transaction_split_payment_message = 2131888390;

        public static int ippm_transaction_split_remaining_label = 2131888391;

        public static int ippm_transaction_split_summary_title = 2131888392;

        public static int ippm_transaction_split_total_label = 2131888393;

        public static int ippm_transaction_surcharge_approved_with_surcharge = 2131888394;

        public static int ippm_transaction_swipe_failed_try_again = 2131888395;

        public static int ippm_transaction_swipe_failed_use_chip = 2131888396;

        public static int ippm_transaction_swipe_not_supported = 2131888397;

        public static int ippm_transaction_swipe_remove = 2131888398;

        public static int ippm_transaction_tax_free_shopping_shopper_consent = 2131888399;

        public static int ippm_transaction_tax_free_shopping_title = 2131888400;

        public static int ippm_transaction_tipping_amount_to_tip_on_label = 2131888401;

        public static int ippm_transaction_tipping_options_custom = 2131888402;

        public static int ippm_transaction_tipping_options_instructions = 2131888403;

        public static int ippm_transaction_tipping_options_no_tip = 2131888404;

        public static int ippm_transaction_tipping_tip_amount_tx_limit_warning = 2131888405;

        public static int ippm_transaction_tipping_tip_amount_warning = 2131888406;

        public static int ippm_transaction_tipping_total_amount_tx_limit_warning = 2131888407;

        public static int ippm_transaction_tipping_total_amount_warning = 2131888408;

        public static int ippm_transaction_too_many_taps = 2131888409;

        public static int ippm_transaction_totals_printing = 2131888410;

        public static int ippm_transaction_warning_low_power = 2131888411;

        public static int ippm_transaction_warning_low_power_title = 2131888412;

        public static int ippm_transaction_withdrawal_amount_exceeded = 2131888413;

        public static int ippm_transaction_withdrawal_count_exceeded = 2131888414;

        public static int ippm_transaction_wrong_pin = 2131888415;

        public static int ippm_transaction_wrong_pin_final_attempt = 2131888416;
    }
}
