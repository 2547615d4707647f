/*
 * Converts a CheckIn XML reply string into a CheckInResult by walking it with a namespace-aware
 * XmlPull parser. Each start tag whose local name matches a known constant has its text copied
 * into the matching field: Message fills result.message and every other known tag fills
 * result.info. Unknown tags are skipped and a field whose tag never appears stays null. Matching
 * ignores nesting depth, so if a tag occurs more than once the last occurrence wins.
 */
package com.valvator.androidmpos.tktprovider.parkonect;

import com.valvator.androidmpos.network.xml.XmlResponseParser;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses CheckIn XML response
 */
public class CheckInResponseParser implements XmlResponseParser<CheckInResult> {

    /**
     * Element local names, matched exactly and case-sensitively by the switch in parse.
     */
    private static final String XML_TAG_MESSAGE = "Message";
    private static final String XML_TAG_STATUS = "Status";
    private static final String XML_TAG_VENDOR = "Vendor";
    private static final String XML_TAG_TYPE = "Type";
    private static final String XML_TAG_BARCODE = "Barcode";
    private static final String XML_TAG_LICENSE_PLATE = "LicensePlate";
    private static final String XML_TAG_FIRST_NAME = "FirstName";
    private static final String XML_TAG_LAST_NAME = "LastName";
    private static final String XML_TAG_PHONE = "Phone";
    private static final String XML_TAG_FOLIO_NUMBER = "FolioNumber";
    private static final String XML_TAG_PURCHASED_START_TIME = "PurchasedStartTime";
    private static final String XML_TAG_PURCHASED_END_TIME = "PurchasedEndTime";
    private static final String XML_TAG_GROUP_NAME = "GroupName";
    private static final String XML_TAG_OVERAGE_FEE = "OverageFee";
    private static final String XML_TAG_OVERAGE_DURATION = "OverageDuration";
    private static final String XML_TAG_RESERVATION_ID = "ReservationID";
    private static final String XML_TAG_EARLY_ENTRY_FEE = "EarlyEntryFee";
    private static final String XML_TAG_EARLY_DURATION = "EarlyDuration";
    private static final String XML_TAG_REBILL_VALUE = "RebillValue";
    private static final String XML_TAG_ACTUAL_START_TIME = "ActualStartTime";
    private static final String XML_TAG_ACTUAL_END_TIME = "ActualEndTime";
    private static final String XML_TAG_GROSS_TICKET_AMOUNT = "GrossTicketAmount";

    @Override
    public CheckInResult parse(String data) throws Exception {
        CheckInResult result = new CheckInResult();
        // Info is created before parsing, so the returned result always carries a non-null Info
        // even when no known tag appears.
        result.info = new CheckInResult.Info();
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespace processing on, getName returns the local name, so a prefixed element such
        // as ns:Status still matches "Status".
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput(new StringReader(data));
        // The parser starts at START_DOCUMENT, and the loop advances with next until END_DOCUMENT.
        int eventType = xpp.getEventType();
        CheckInResult.Info info = result.info;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Only start tags are inspected; text, end tags and all other events just advance the
            // parser.
            if (eventType == XmlPullParser.START_TAG) {
                switch (xpp.getName()) {
                    case XML_TAG_MESSAGE:
                        // nextText returns the element's text and leaves the parser on its end
                        // tag: "<Message>OK</Message>" gives "OK", "<Message/>" gives an empty
                        // string, and an element with child elements makes it throw.
                        result.message = xpp.nextText();
                        break;
                    case XML_TAG_STATUS:
                        // Status goes into info rather than onto the result itself, unlike
                        // Message.
                        info.status = xpp.nextText();
                        break;
                    case XML_TAG_VENDOR:
                        info.vendor = xpp.nextText();
                        break;
                    case XML_TAG_TYPE:
                        info.type = xpp.nextText();
                        break;
                    case XML_TAG_BARCODE:
                        info.barcode = xpp.nextText();
                        break;
                    case XML_TAG_LICENSE_PLATE:
                        info.licensePlate = xpp.nextText();
                        break;
                    case XML_TAG_FIRST_NAME:
                        info.firstName = xpp.nextText();
                        break;
                    case XML_TAG_LAST_NAME:
                        info.lastName = xpp.nextText();
                        break;
                    case XML_TAG_PHONE:
                        info.phone = xpp.nextText();
                        break;
                    case XML_TAG_FOLIO_NUMBER:
                        info.folioNumber = xpp.nextText();
                        break;
                    case XML_TAG_PURCHASED_START_TIME:
                        info.purchasedStartTime = xpp.nextText();
                        break;
                    case XML_TAG_PURCHASED_END_TIME:
                        info.purchasedEndTime = xpp.nextText();
                        break;
                    case XML_TAG_GROUP_NAME:
                        info.groupName = xpp.nextText();
                        break;
                    // Fees, durations and times are kept as raw text; no numeric or date parsing
                    // happens here.
                    case XML_TAG_OVERAGE_FEE:
                        info.overageFee = xpp.nextText();
                        break;
                    case XML_TAG_OVERAGE_DURATION:
                        info.overageDuration = xpp.nextText();
                        break;
                    case XML_TAG_RESERVATION_ID:
                        info.reservationID = xpp.nextText();
                        break;
                    case XML_TAG_EARLY_ENTRY_FEE:
                        info.earlyEntryFee = xpp.nextText();
                        break;
                    case XML_TAG_EARLY_DURATION:
                        info.earlyDuration = xpp.nextText();
                        break;
                    case XML_TAG_REBILL_VALUE:
                        info.rebillValue = xpp.nextText();
                        break;
                    case XML_TAG_ACTUAL_START_TIME:
                        info.actualStartTime = xpp.nextText();
                        break;
                    case XML_TAG_ACTUAL_END_TIME:
                        info.actualEndTime = xpp.nextText();
                        break;
                    case XML_TAG_GROSS_TICKET_AMOUNT:
                        info.grossTicketAmount = xpp.nextText();
                        break;
                }
            }
            // After a nextText call this step moves past the consumed end tag to the following
            // event.
            eventType = xpp.next();
        }

        return result;
    }
}
