/*
 * Builds in code the Android view tree for a form that tops up a phone number by a given amount
 * using a credit card. buildContentView is the only public entry. It places a title bar with back
 * and bank-list buttons above a scroll view. Inside the scroll view it stacks, in order: a
 * highlighted summary header; either fresh card-entry rows (card number, reserved phone, SMS code)
 * or a saved-card summary; the expiry and security-code rows; and a centred submit button. Each
 * private builder returns a self-contained subtree and shares only the context and the pixel
 * spacings the constructor computes. Inputs and buttons get fixed numeric ids so the finished tree
 * can be searched with findViewById.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * pageLayout and formLayout are replaced on every buildContentView call, so after a second call
 * the fields point at the newer tree and no longer at the first.
 */
public class RechargeCardView extends ViewFactory {
    /**
     * Context used to create every view and resolve every size. buildPhoneAndSmsRows casts it to
     * Activity, so it must be an Activity whenever the card-entry branch is built.
     */
    private Context context;

    /**
     * Root returned by buildContentView: the layout from createTitleBar, with the scroll view
     * appended as its last child.
     */
    private LinearLayout pageLayout;

    /**
     * Vertical column inside the scroll view that receives the header, the branch rows, the expiry
     * block and the submit wrapper, in that order.
     */
    private LinearLayout formLayout;

    /**
     * 14 dp in pixels: the bottom margin under the summary header and the top padding of the phone
     * hint.
     */
    private int gapMedium;

    /**
     * 12 dp in pixels: the right margin that keeps the get-code button off the row's right edge.
     */
    private int buttonRightMargin;

    /**
     * 6 dp in pixels: the top margin above the phone and SMS block.
     */
    private int rowSpacing;

    /**
     * 18 dp in pixels: the top margin that separates the expiry block from the branch rows above
     * it.
     */
    private int sectionSpacing;

    /**
     * Spacings are converted from dp once here with the given context, so every builder uses the
     * same pixel sizes. marginMedium is a field inherited from ViewFactory and is set here too.
     */
    public RechargeCardView(Context context) {
        super(context);
        this.context = context;
        this.gapMedium = DensityUtil.dipToPx(context, 14.0F);
        this.marginMedium = DensityUtil.dipToPx(context, 10.0F);
        this.buttonRightMargin = DensityUtil.dipToPx(context, 12.0F);
        this.rowSpacing = DensityUtil.dipToPx(context, 6.0F);
        this.sectionSpacing = DensityUtil.dipToPx(context, 18.0F);
        DensityUtil.dipToPx(context, 16.0F);
        DensityUtil.dipToPx(context, 22.0F);
    }

    private View buildLastUsedHint(String bankName) {
        // Wrap-content on both axes (-2). The 6 dp left and bottom margins line the hint up with
        // the 6 dp left insets of the input-row labels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(DensityUtil.dipToPx(this.context, 6.0F), 0,
                0,
                DensityUtil.dipToPx(this.context, 6.0F));
        TextView textView = new TextView(this.context);
        textView.setTextSize(FontSizes.textSizeBase);
        // -16777216 is opaque black as an ARGB int; it is the text colour used throughout the
        // form.
        textView.setTextColor(-16777216);
        // The bank name is concatenated unchanged, so a null name prints as "null" inside the
        // brackets.
        textView.setText("您上次使用的是[" + bankName + "-信用卡]");
        textView.setPadding(0, 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Returns a full-width box with a background drawable holding one white, vertically centred
     * line that names the phone number and the amount. The amount and the currency character after
     * it are coloured with Colors.colorOrange and bolded.
     */
    private View buildRechargeHeader(String phoneNumber, String rechargeValue) {
        LinearLayout.LayoutParams outerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        int smallMargin = DensityUtil.dipToPx(this.context, 10.0F);
        outerLayoutParams.setMargins(smallMargin, 0, smallMargin, this.gapMedium);
        RelativeLayout containerLayout = new RelativeLayout(this.context);
        containerLayout.setBackgroundResource(ResourceUtil.getDrawableId(this.context, "ump_background_phone"));
        containerLayout.setLayoutParams(outerLayoutParams);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 15 is CENTER_VERTICAL, which keeps the text in the middle of the background
        // whatever the box's height.
        textParams.addRule(15);
        textParams.setMargins(DensityUtil.dipToPx(this.context, 10.0F), 0, 0,
                0);
        TextView infoTextView = new TextView(this.context);
        // Id 4112 lets findViewById reach the summary text in the returned tree.
        infoTextView.setId(4112);
        infoTextView.setTextColor(-1);
        infoTextView.setTextSize(FontSizes.textSizeBase);
        infoTextView.setLayoutParams(textParams);
        String fullText = "您正在为:" + phoneNumber + " 充值" + rechargeValue + "元";
        // The highlight starts just after the first "值" in the text. Example with an 11-digit
        // phone and value "50": "您正在为:" takes indexes 0-4, the phone 5-15, the space 16, "充" 17
        // and "值" 18, so valueStartIndex is 19.
        int valueStartIndex = fullText.indexOf("值") + 1;
        SpannableString styledText = new SpannableString(fullText);
        // The end index reaches one past the value so the trailing "元" is included. For "50" the
        // span runs from 19 to 22 and covers "50元". Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // inserted at either edge does not take the colour.
        styledText.setSpan(
                new ForegroundColorSpan(Colors.colorOrange),
                valueStartIndex, valueStartIndex +
                        rechargeValue.length() + 1, 33);
        // StyleSpan(1) is Typeface.BOLD over the same range, so the highlighted part is both
        // coloured and bold.
        styledText.setSpan(
                new StyleSpan(1),
                valueStartIndex, valueStartIndex +
                        rechargeValue.length() + 1, 33);
        infoTextView.setText(styledText);
        RelativeLayout.LayoutParams anotherTextParams = new RelativeLayout.LayoutParams(-2, -2);
        anotherTextParams.addRule(1, 4112);
        anotherTextParams.addRule(15);
        anotherTextParams.setMargins(DensityUtil.dipToPx(this.context, 10.0F), 0,
                DensityUtil.dipToPx(this.context, 30.0F), 0);
        containerLayout.addView(infoTextView);
        return containerLayout;
    }

    /**
     * Saved-card block: a horizontal rule, a row, and another rule. The row shows a label with a
     * vertical divider, a disabled masked prefix, the given card number right after it, and a
     * change-card button pinned to the right edge.
     */
    private View buildCardNumberRow(String cardNumber) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout cardNumberInputLayout = new LinearLayout(this.context);
        // Orientation 1 is VERTICAL, so the two rules sit above and below the row.
        cardNumberInputLayout.setOrientation(1);
        cardNumberInputLayout.setLayoutParams(layoutParams);
        RelativeLayout rowLayout = new RelativeLayout(this.context);
        // Height -1 (match_parent) lets the label container, and the divider inside it, span the
        // row's height.
        RelativeLayout.LayoutParams labelContainerParams = new RelativeLayout.LayoutParams(-2, -1);
        labelContainerParams.addRule(15);
        LinearLayout labelContainer = new LinearLayout(this.context);
        labelContainer.setId(2);
        labelContainer.setLayoutParams(labelContainerParams);
        labelContainer.setOrientation(0);
        // Gravity 16 is CENTER_VERTICAL for the label and divider inside the container.
        labelContainer.setGravity(16);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -1);
        // 6 dp left inset and 12 dp above and below the label; every input row in this class
        // repeats these values so the labels line up.
        labelParams.setMargins(DensityUtil.dipToPx(this.context, 6.0F),
                DensityUtil.dipToPx(
                        this.context, 12.0F), 0,
                DensityUtil.dipToPx(
                        this.context, 12.0F));
        TextView labelTextView = new TextView(this.context);
        labelTextView.setId(2);
        labelTextView.setTextSize(FontSizes.textSizeBase);
        labelTextView.setTextColor(-16777216);
        labelTextView.setText("信用卡号    ");
        labelTextView.setLayoutParams(labelParams);
        View verticalDivider = createImage(context, "line_v");
        verticalDivider.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        labelContainer.addView(labelTextView);
        labelContainer.addView(verticalDivider);
        RelativeLayout.LayoutParams cardNumberParams = new RelativeLayout.LayoutParams(-2, -2);
        cardNumberParams.addRule(15);
        // Rule 1 is RIGHT_OF with anchor id 2 (the label container), so the masked field begins
        // after the divider.
        cardNumberParams.addRule(1, 2);
        EditText cardNumberEditText = new EditText(this.context);
        cardNumberEditText.setPadding(DensityUtil.dipToPx(this.context, 6.0F),
                0, 0, 0);
        // Disabled so the mask cannot be edited. The transparent colour set next replaces the
        // EditText's default background.
        cardNumberEditText.setEnabled(false);
        cardNumberEditText.setBackgroundColor(Color.argb(0, 0, 0, 0));
        cardNumberEditText.setTextSize(FontSizes.textSizeSmall);
        // Input type 2 is TYPE_CLASS_NUMBER.
        cardNumberEditText.setInputType(2);
        // Only the masked prefix sits in the field. The supplied card number follows in a separate
        // TextView placed RIGHT_OF id 4102.
        cardNumberEditText.setText("**** **** **** ");
        cardNumberEditText.setHint("");
        cardNumberEditText.setId(4102);
        cardNumberEditText.setTextColor(-16777216);
        cardNumberEditText.setLayoutParams(cardNumberParams);
        RelativeLayout.LayoutParams cardNumberSuffixParams = new RelativeLayout.LayoutParams(-2, -2);
        cardNumberSuffixParams.addRule(15);
        cardNumberSuffixParams.addRule(1, 4102);
        TextView cardNumberSuffixTextView = new TextView(this.context);
        cardNumberSuffixTextView.setTextSize(FontSizes.textSizeBase);
        // cardNumber is shown exactly as passed; nothing here masks or formats it.
        cardNumberSuffixTextView.setText(cardNumber);
        cardNumberSuffixTextView.setLayoutParams(cardNumberSuffixParams);
        cardNumberSuffixTextView.setPadding(0, 0, 0, 0);
        cardNumberSuffixTextView.setTextColor(-16777216);
        RelativeLayout.LayoutParams changeCardButtonLayoutParams = new RelativeLayout.LayoutParams(
                -2, -2);
        // Rule 11 is ALIGN_PARENT_RIGHT. Together with CENTER_VERTICAL it pins the change-card
        // button (id 4103) to the middle of the row's right end.
        changeCardButtonLayoutParams.addRule(11);
        changeCardButtonLayoutParams.addRule(15);
        changeCardButtonLayoutParams.setMargins(0, 0, DensityUtil.dipToPx(this.context,
                6.0F), 0);
        Button changeCardButton = new Button(this.context);
        changeCardButton.setTextColor(-1);
        // This button's background comes from a StateDrawableFactory built from the "ump_bt_on"
        // and "ump_bt_off" drawables; the other buttons here come from createButton.
        StateDrawableFactory stateDrawableFactory = new StateDrawableFactory(context);
        Drawable backgroundDrawable = stateDrawableFactory.createButtonBackground(
                "ump_bt_on", "ump_bt_off");
        changeCardButton.setBackgroundDrawable(backgroundDrawable);
        changeCardButton.setText("换张卡");
        changeCardButton.setId(4103);
        changeCardButton.setLayoutParams(changeCardButtonLayoutParams);
        // In a RelativeLayout the add order only sets drawing order, so the button, added last,
        // draws over the card text if the two overlap.
        rowLayout.addView(labelContainer);
        rowLayout.addView(cardNumberEditText);
        rowLayout.addView(cardNumberSuffixTextView);
        rowLayout.addView(changeCardButton);
        cardNumberInputLayout.addView(createImage(this.context, "line_h"));
        cardNumberInputLayout.addView(rowLayout);
        cardNumberInputLayout.addView(createImage(this.context, "line_h"));
        return cardNumberInputLayout;
    }

    /**
     * Caption shown above the phone row. Its top padding gapMedium and its 10 dp bottom padding
     * separate it from the header and from the rows below.
     */
    private TextView buildPhoneHint() {
        TextView hintTextView = new TextView(this.context);
        hintTextView.setTextColor(-16777216);
        hintTextView.setTextSize(FontSizes.textSizeBase);
        hintTextView.setPadding(DensityUtil.dipToPx(this.context, 6.0F),
                this.gapMedium, 0, DensityUtil.dipToPx(
                        this.context, 10.0F));
        hintTextView.setText("信用卡开卡时预留的手机号码");
        return hintTextView;
    }

    /**
     * Card-entry block: a rule, the phone row, a rule, the SMS row, and a rule. Each row has a
     * label container with a vertical divider and a borderless EditText placed RIGHT_OF that
     * container.
     */
    private View buildPhoneAndSmsRows() {
        LinearLayout resultLayout = new LinearLayout(this.context);
        RelativeLayout.LayoutParams resultLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // rowSpacing puts 6 dp above the whole block.
        resultLayoutParams.setMargins(0, this.rowSpacing, 0, 0);
        resultLayout.setLayoutParams(resultLayoutParams);
        resultLayout.setOrientation(1);
        RelativeLayout phoneInputRow = new RelativeLayout(this.context);
        phoneInputRow.setGravity(16);
        RelativeLayout.LayoutParams phoneLabelContainerParams = new RelativeLayout.LayoutParams(-2, -2);
        phoneLabelContainerParams.addRule(15);
        LinearLayout phoneLabelContainer = new LinearLayout(this.context);
        phoneLabelContainer.setGravity(16);
        phoneLabelContainer.setOrientation(0);
        phoneLabelContainer.setLayoutParams(phoneLabelContainerParams);
        // Id 4116 is the anchor for the phone field's RIGHT_OF rule below.
        phoneLabelContainer.setId(4116);
        LinearLayout.LayoutParams phoneLabelParams = new LinearLayout.LayoutParams(-2, -1);
        phoneLabelParams.setMargins(DensityUtil.dipToPx(this.context, 6.0F),
                DensityUtil.dipToPx(
                        this.context, 12.0F), 0,
                DensityUtil.dipToPx(
                        this.context, 12.0F));
        TextView phoneLabelTextView = new TextView(this.context);
        phoneLabelTextView.setTextSize(FontSizes.textSizeBase);
        phoneLabelTextView.setTextColor(-16777216);
        phoneLabelTextView.setText("手机号码    ");
        phoneLabelTextView.setLayoutParams(phoneLabelParams);
        LinearLayout.LayoutParams verticalDividerParams = new LinearLayout.LayoutParams(-2, -1);
        View verticalDivider = createImage(context, "line_v");
        verticalDivider.setLayoutParams(verticalDividerParams);
        phoneLabelContainer.addView(phoneLabelTextView);
        phoneLabelContainer.addView(verticalDivider);
        // Width match_parent gives the phone field all the space to the right of its label
        // container.
        RelativeLayout.LayoutParams phoneNumberParams = new RelativeLayout.LayoutParams(-1, -2);
        phoneNumberParams.addRule(1, 4116);
        phoneNumberParams.addRule(15);
        EditText phoneNumberEditText = new EditText(this.context);
        phoneNumberEditText.setId(4104);
        // Input type 3 is TYPE_CLASS_PHONE, which gives a phone keypad; the field's id is 4104.
        phoneNumberEditText.setInputType(3);
        phoneNumberEditText.setPadding(DensityUtil.dipToPx(this.context, 6.0F),
                0, 0, 0);
        phoneNumberEditText.setHint("银行开卡时预留的手机号码");
        phoneNumberEditText.setTextColor(-16777216);
        phoneNumberEditText.setTextSize(FontSizes.textSizeBase);
        phoneNumberEditText.setBackgroundColor(Color.argb(0, 0, 0, 0));
        phoneNumberEditText.setLayoutParams(phoneNumberParams);
        // A TextWatcher from CardNumberFormatter is attached to the phone field. The cast requires
        // this.context to be an Activity; otherwise building this branch throws
        // ClassCastException.
        phoneNumberEditText.addTextChangedListener(new CardNumberFormatter((
                Activity) this.context, phoneNumberEditText).createWatcher());
        phoneInputRow.addView(phoneLabelContainer);
        phoneInputRow.addView(phoneNumberEditText);
        RelativeLayout smsInputRow = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams smsLabelContainerParams = new RelativeLayout.LayoutParams(-2, -1);
        smsLabelContainerParams.addRule(15);
        LinearLayout smsLabelContainer = new LinearLayout(this.context);
        // Id 4096 anchors the SMS field's RIGHT_OF rule.
        smsLabelContainer.setId(4096);
        smsLabelContainer.setOrientation(0);
        smsLabelContainer.setLayoutParams(smsLabelContainerParams);
        smsLabelContainer.setGravity(16);
        LinearLayout.LayoutParams smsLabelParams = new LinearLayout.LayoutParams(-2, -1);
        smsLabelParams.setMargins(DensityUtil.dipToPx(this.context, 6.0F),
                DensityUtil.dipToPx(
                        this.context, 12.0F), 0,
                DensityUtil.dipToPx(
                        this.context, 12.0F));
        TextView smsLabelTextView = new TextView(this.context);
        smsLabelTextView.setText("短信验证码");
        smsLabelTextView.setTextSize(FontSizes.textSizeBase);
        smsLabelTextView.setLayoutParams(smsLabelParams);
        smsLabelTextView.setTextColor(-16777216);
        LinearLayout.LayoutParams smsVerticalDividerParams = new LinearLayout.LayoutParams(-2, -1);
        View smsVerticalDivider = createImage(context, "line_v");
        smsVerticalDivider.setLayoutParams(smsVerticalDividerParams);
        smsLabelContainer.addView(smsLabelTextView);
        smsLabelContainer.addView(smsVerticalDivider);
        RelativeLayout.LayoutParams smsInputParams = new RelativeLayout.LayoutParams(-1, -2);
        smsInputParams.addRule(15);
        smsInputParams.addRule(1, 4096);
        EditText smsInputEditText = new EditText(this.context);
        smsInputEditText.setPadding(DensityUtil.dipToPx(this.context, 6.0F),
                0, 0, 0);
        // Also TYPE_CLASS_PHONE, so the code is typed on a phone keypad; the field's id is 4105.
        smsInputEditText.setInputType(3);
        smsInputEditText.setId(4105);
        smsInputEditText.setBackgroundColor(Color.argb(0, 0, 0, 0));
        smsInputEditText.setTextColor(-16777216);
        smsInputEditText.setHint("输入验证码");
        smsInputEditText.setTextSize(FontSizes.textSizeBase);
        smsInputEditText.setLayoutParams(smsInputParams);
        RelativeLayout.LayoutParams getCodeButtonParams = new RelativeLayout.LayoutParams(-2, -2);
        // ALIGN_PARENT_RIGHT and CENTER_VERTICAL, with buttonRightMargin as the right margin, put
        // the get-code button (id 4100) at the row's right end.
        getCodeButtonParams.addRule(11);
        getCodeButtonParams.addRule(15);
        getCodeButtonParams.rightMargin = this.buttonRightMargin;
        Button getCodeButton = createButton(context, "ump_bt_on", "ump_bt_off",
                "获取验证码", 4100);
        getCodeButton.setLayoutParams(getCodeButtonParams);
        smsInputRow.addView(smsLabelContainer);
        smsInputRow.addView(smsInputEditText);
        smsInputRow.addView(getCodeButton, getCodeButtonParams);
        // The three "line_h" images frame both rows, so each row has a rule above and below it.
        resultLayout.addView(createImage(this.context, "line_h"));
        resultLayout.addView(phoneInputRow);
        resultLayout.addView(createImage(this.context, "line_h"));
        resultLayout.addView(smsInputRow);
        resultLayout.addView(createImage(this.context, "line_h"));
        return resultLayout;
    }

    /**
     * Expiry block, added in both branches: a sectionSpacing top margin, then a rule, the expiry
     * row, a rule, the security-code row, and a rule. The rows are built the same way as the phone
     * and SMS rows.
     */
    private View buildExpiryRow() {
        LinearLayout.LayoutParams expiryLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        expiryLayoutParams.setMargins(0, this.sectionSpacing, 0, 0);
        LinearLayout expiryLayout = new LinearLayout(this.context);
        expiryLayout.setLayoutParams(expiryLayoutParams);
        expiryLayout.setOrientation(1);
        RelativeLayout expiryInputRow = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams expiryLabelContainerParams = new RelativeLayout.LayoutParams(-2, -2);
        expiryLabelContainerParams.addRule(15);
        LinearLayout expiryLabelContainer = new LinearLayout(this.context);
        // Id 4135 anchors the expiry field's RIGHT_OF rule.
        expiryLabelContainer.setId(4135);
        expiryLabelContainer.setOrientation(0);
        expiryLabelContainer.setLayoutParams(expiryLabelContainerParams);
        expiryLabelContainer.setGravity(16);
        LinearLayout.LayoutParams expiryLabelParams = new LinearLayout.LayoutParams(-2, -1);
        TextView expiryLabelTextView = new TextView(this.context);
        expiryLabelParams.setMargins(DensityUtil.dipToPx(this.context,
                6.0F), DensityUtil.dipToPx(this.context,
                12.0F), 0,
                DensityUtil.dipToPx(
                        this.context, 12.0F));
        expiryLabelTextView.setTextSize(FontSizes.textSizeBase);
        expiryLabelTextView.setTextColor(-16777216);
        expiryLabelTextView.setText("有效期        ");
        expiryLabelTextView.setLayoutParams(expiryLabelParams);
        LinearLayout.LayoutParams expiryVerticalDividerParams = new LinearLayout.LayoutParams(-2, -1);
        View expiryVerticalDivider = createImage(context, "line_v");
        expiryVerticalDivider.setLayoutParams(expiryVerticalDividerParams);
        expiryLabelContainer.addView(expiryLabelTextView);
        expiryLabelContainer.addView(expiryVerticalDivider);
        RelativeLayout.LayoutParams expiryInputParams = new RelativeLayout.LayoutParams(-1, -2);
        expiryInputParams.addRule(15);
        expiryInputParams.addRule(1, 4135);
        EditText expiryInputEditText = new EditText(this.context);
        expiryInputEditText.setPadding(DensityUtil.dipToPx(this.context, 6.0F),
                0, 0, 0);
        expiryInputEditText.setTextColor(-16777216);
        expiryInputEditText.setId(4114);
        // TYPE_CLASS_NUMBER input for the expiry field, whose id is 4114.
        expiryInputEditText.setInputType(2);
        expiryInputEditText.setHint("选择有效期");
        expiryInputEditText.setTextSize(FontSizes.textSizeBase);
        expiryInputEditText.setBackgroundColor(Color.argb(0, 0, 0, 0));
        expiryInputEditText.setLayoutParams(expiryInputParams);
        expiryInputRow.addView(expiryLabelContainer);
        expiryInputRow.addView(expiryInputEditText);
        RelativeLayout securityCodeInputRow = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams securityCodeLabelContainerParams = new RelativeLayout.LayoutParams(-2, -2);
        securityCodeLabelContainerParams.addRule(15);
        LinearLayout securityCodeLabelContainer = new LinearLayout(this.context);
        securityCodeLabelContainer.setLayoutParams(securityCodeLabelContainerParams);
        securityCodeLabelContainer.setOrientation(0);
        securityCodeLabelContainer.setGravity(16);
        // Id 4137 anchors the security-code field's RIGHT_OF rule.
        securityCodeLabelContainer.setId(4137);
        LinearLayout.LayoutParams securityCodeLabelParams = new LinearLayout.LayoutParams(-2, -1);
        securityCodeLabelParams.setMargins(DensityUtil.dipToPx(this.context,
                6.0F), DensityUtil.dipToPx(this.context,
                12.0F), 0,
                DensityUtil.dipToPx(
                        this.context, 12.0F));
        TextView securityCodeLabelTextView = new TextView(this.context);
        securityCodeLabelTextView.setTextSize(FontSizes.textSizeBase);
        securityCodeLabelTextView.setTextColor(-16777216);
        securityCodeLabelTextView.setText("安全码        ");
        securityCodeLabelTextView.setLayoutParams(securityCodeLabelParams);
        LinearLayout.LayoutParams securityCodeVerticalDividerParams = new LinearLayout.LayoutParams(-2, -1);
        View securityCodeVerticalDivider = createImage(context, "line_v");
        securityCodeVerticalDivider.setLayoutParams(securityCodeVerticalDividerParams);
        securityCodeLabelContainer.addView(securityCodeLabelTextView);
        securityCodeLabelContainer.addView(securityCodeVerticalDivider);
        RelativeLayout.LayoutParams securityCodeInputParams = new RelativeLayout.LayoutParams(-1, -2);
        securityCodeInputParams.addRule(15);
        securityCodeInputParams.addRule(1, 4137);
        EditText securityCodeInputEditText = new EditText(this.context);
        securityCodeInputEditText.setPadding(DensityUtil.dipToPx(this.context, 6.0F),
                0, 0, 0);
        securityCodeInputEditText.setId(4115);
        // TYPE_CLASS_PHONE keypad for the security code, whose field id is 4115.
        securityCodeInputEditText.setInputType(3);
        securityCodeInputEditText.setHint("输入签名栏后三位数字");
        securityCodeInputEditText.setBackgroundColor(Color.argb(0, 0, 0, 0));
        securityCodeInputEditText.setTextSize(FontSizes.textSizeBase);
        securityCodeInputEditText.setTextColor(-16777216);
        securityCodeInputEditText.setLayoutParams(securityCodeInputParams);
        securityCodeInputRow.addView(securityCodeLabelContainer);
        securityCodeInputRow.addView(securityCodeInputEditText);
        expiryLayout.addView(createImage(this.context, "line_h"));
        expiryLayout.addView(expiryInputRow);
        expiryLayout.addView(createImage(this.context, "line_h"));
        expiryLayout.addView(securityCodeInputRow);
        expiryLayout.addView(createImage(this.context, "line_h"));
        return expiryLayout;
    }

    /**
     * Fixed 280 by 44 dp submit button with id 4101, built by createButton from the
     * "ump_bt_on"/"ump_bt_off" pair.
     */
    private Button buildSubmitButton() {
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                DensityUtil.dipToPx(this.context, 280.0F),
                DensityUtil.dipToPx(this.context, 44.0F));
        Button submitButton = createButton(context, "ump_bt_on", "ump_bt_off",
                "确认充值", 4101);
        submitButton.setLayoutParams(buttonLayoutParams);
        return submitButton;
    }

    /**
     * Assembles the whole page. When hasSavedCard is false it builds card-number entry (4099),
     * phone (4104), SMS code (4105) and get-code (4100). When true it builds the last-used hint
     * from bankName and the masked row from cardNumber, with change-card (4103); bankName and
     * cardNumber are read only in that case. Header, expiry (4114), security code (4115) and
     * submit (4101) appear either way, so findViewById for an id from one branch returns null in
     * the other.
     */
    public View buildContentView(String phoneNumber, String rechargeValue, boolean hasSavedCard, String cardNumber, String bankName) {
        // Back (id 4097) and bank-list (id 4098) buttons go to createTitleBar along with the page
        // title.
        Button backButton = createButton(context, "btn_back_on", "btn_back_off", "返回", 4097);
        Button viewLogosButton = createButton(context, "btn_on", "btn_off", "支持银行", 4098);
        this.pageLayout = createTitleBar(this.context, "填写信息", backButton, viewLogosButton);
        LinearLayout.LayoutParams formLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The scroll view fills the width and height it is given. A ScrollView may hold only one
        // direct child, so every row goes into formLayout instead.
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setBackgroundResource(ResourceUtil.getDrawableId(this.context, "ump_background"));
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        this.formLayout = new LinearLayout(this.context);
        this.formLayout.setOrientation(1);
        this.formLayout.setLayoutParams(formLayoutParams);
        this.formLayout.addView(buildRechargeHeader(phoneNumber, rechargeValue));
        if (!hasSavedCard) {
            // The card-number input row comes from the inherited createInputRow with id 4099 and
            // no extra view passed.
            this.formLayout.addView(createInputRow(this.context, "信用卡号    ",
                    "输入您的信用卡卡号", (View) null, 4099));
            this.formLayout.addView(buildPhoneHint());
            this.formLayout.addView(buildPhoneAndSmsRows());
        } else {
            this.formLayout.addView(buildLastUsedHint(bankName));
            this.formLayout.addView(buildCardNumberRow(cardNumber));
        }
        this.formLayout.addView(buildExpiryRow());
        // The wrapper spans the full width and uses gravity 17 (CENTER), so the fixed-width submit
        // button sits centred 18 dp below the expiry block.
        LinearLayout.LayoutParams buttonWrapperParams = new LinearLayout.LayoutParams(-1, -2);
        buttonWrapperParams.setMargins(0, DensityUtil.dipToPx(this.context, 18.0F), 0,
                0);
        LinearLayout buttonWrapper = new LinearLayout(this.context);
        buttonWrapper.setLayoutParams(buttonWrapperParams);
        buttonWrapper.addView(buildSubmitButton());
        buttonWrapper.setGravity(17);
        this.formLayout.addView(buttonWrapper);
        // formLayout becomes the scroll view's only child. The scroll view is then appended to the
        // title-bar layout last, so it appears below the title.
        scrollView.addView(this.formLayout);
        this.pageLayout.addView(scrollView);
        return this.pageLayout;
    }
}
