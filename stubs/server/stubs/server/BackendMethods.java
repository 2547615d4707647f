/*
 * Replacement of the app's backend for the tests and runs here (not the real service): the
 * handlers of the zServicesJSON methods, one small method each, answering from and writing to
 * the store (BackendData). Reply keys are the field names (or @SerializedName) of the app's
 * reply classes; request keys are read whatever their case.
 */
package stubs.server;

import static stubs.server.BackendData.ISO;
import static stubs.server.BackendData.SERVER_TIME;
import static stubs.server.BackendData.changedSince;
import static stubs.server.BackendData.flag;
import static stubs.server.BackendData.get;
import static stubs.server.BackendData.integer;
import static stubs.server.BackendData.money;
import static stubs.server.BackendData.now;
import static stubs.server.BackendData.num;
import static stubs.server.BackendData.out;
import static stubs.server.BackendData.outAll;
import static stubs.server.BackendData.pairs;
import static stubs.server.BackendData.parseTime;
import static stubs.server.BackendData.reformat;
import static stubs.server.BackendData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubs.server.BackendServer.Fault;

class BackendMethods {

    private static final String SHOW_TIME = "MM/dd/yyyy hh:mm:ss a";
    /** HHDataLoad tables handed out as the seed holds them. */
    private static final String[] HHD_TABLES = {"stub", "exception", "location", "lane", "vehicleColor",
            "vehicleType", "zoneLot", "settings", "vehicleMake", "monthlyPlan", "EventAccountPlan", "services",
            "autoIDDataFormat", "printerReceipts", "externalSourceLots", "externalSourceDetails",
            "dtMerchantAccounts", "dtBalanceAccounts"};
    /** GetAllSyncUpdates tables handed out when they changed since the device's last sync. */
    private static final String[] SYNC_TABLES = {"eventLot", "exception", "eventValidation", "lane", "parkingLot",
            "salesItem", "services", "zone", "tibaReservations", "salesItemEventLot"};
    /** Keys of the valet quick record (ZQuick / PickUpZQuick) that the server works out itself. */
    private static final List<String> COMPUTED = List.of("xactionid", "dropoffdate", "balanceDue", "balanceDueNoAdj",
            "balanceDueWithPayments", "balanceDueNoAdjWithPayments", "totalDue", "totalPay", "changeDue",
            "feeReportChange", "feeReportDue", "feeReportTendered", "Amount", "validation", "adjustment");

    private final BackendServer server;
    private final BackendData data;

    BackendMethods(BackendServer server) {
        this.server = server;
        this.data = server.data;
    }

    JsonElement call(String method, JsonElement body, Integer userId, HttpExchange ex) {
        JsonObject req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        int user = userId == null ? 0 : userId;
        if (method.toLowerCase(Locale.ROOT).endsWith("api/receipt/generatedigitalreceipt")) {
            return digitalReceipt(req);
        }
        switch (method.toLowerCase(Locale.ROOT)) {
            // ---- login ----
            case "about": return o("about", str(data.config, "about"));
            case "isiplicensed": return o("licensed", 0); // the device licence check: always refused here
            case "getsalt": return getSalt(req, ex);
            case "login": return login(req, ex);
            case "logout": server.closeSession(ex); return o("logout", 1);
            case "savepassword": return savePassword(req);
            // ---- sync ----
            case "hhdataload": return hhDataLoad(req);
            case "getnextmachinesequencenumber": return nextSequence(req);
            case "getallsyncupdates": return syncUpdates(req);
            case "updatedeviceinfo": data.add("deviceInfo", req.deepCopy()); return o("Status", true);
            case "savelocalexceptions": return saveLocalExceptions(req, user);
            // ---- reservations, VIPs, monthly parkers ----
            case "geteventvipdetailsforevent": return vips(req);
            case "getmonthlyparkersforevent":
            case "getmonthlyparkersforeventupdated": return monthlyParkers(req);
            case "getreservationsforevent": return reservationText(r -> eventIs(r, str(req, "EventId")), 0);
            case "getreservationsupdated": return reservationText(r -> eventIs(r, str(req, "EventId")), parseTime(str(req, "LastUpdated")));
            case "getreservationsfornonevent": return reservationText(r -> eventIs(r, "0"), parseTime(str(req, "LastUpdated")));
            case "getreservation": return getReservation(req);
            case "savereservationscanstatus": return saveScans(req);
            case "getlotavailability": return lotAvailability(req);
            // ---- transactions ----
            case "saveeventxaction": return saveXaction(req, user);
            case "transactionalreadyused": return o("transactionAlreadyUsed", transaction(integer(req, "MachineId"),
                    integer(req, "MachineSeqNum")) != null ? "TRUE" : "FALSE", "xActionId", str(req, "xActionId"));
            case "addtransactiondetail": data.add("transactionDetails", req.deepCopy()); return new JsonPrimitive("True");
            case "printeventticketdirect": return printEventTicket(req);
            case "printcashierreportdirect": return cashierReport(req);
            case "printzipticket": return zipTickets(req, user);
            case "gettransactiondetails": return refundSearch(req);
            case "getrefunddetails": return refund(req, user);
            case "getadyenpaymentdetaillist": return adyenPayments(req);
            case "updateofflinerecords": return offlineRecords(body);
            // ---- valet ----
            case "parkvehicle": return park(req);
            case "requestvehicle": return requestPull(req);
            case "startpull": return startPull(req);
            case "finishpull": return finishPull(req);
            case "getvehiclerequestsnotattendedcount": return pullCount(req);
            case "getvehiclerequestsnotattended": return pullStarted(req);
            case "getvehicleretrievaldetailsbylotidandstatus": return ticketsByStatus(req);
            case "getresetvehiclepulldetails": return resetPull(req);
            case "getallzipuserswithjockeyrole": return jockeys();
            case "getmultipledeliverylocations": return outAll(data.rows("deliveryLocations"));
            case "getvehicleparkinghistory": return parkHistory(req);
            case "getvehicleretrievalhistory": return pullHistory(req);
            case "getdropoffquick": return dropOffQuick(req);
            case "setdropoffquickondemand": return saveTicket(req, user);
            case "getpickupticket": return pickupTicket(req);
            case "setpickupticket": return closeTicket(req, user);
            case "addpayment": return addPayment(req, user);
            case "checkvalidation": return checkValidation(req);
            case "getreservationadjustment": return adjustment(req, "valetAdjustment");
            case "getreservationvariableadjustment": return adjustment(req, "validationAmount");
            case "searchtickets": return searchTickets(req);
            case "validatemanualticket": return validateTicket(req);
            case "vehiclebylocationidandtag": return vehiclesByTag(req);
            case "getvehiclebyid": return vehicleById(body);
            case "getaccountnumber": return account(req);
            case "getprepaytype": return prePayType(req);
            case "reprintreceiptconditionsdirect": return reprintConditions(body);
            // ---- images and logs ----
            case "zsavedamageimageswithheaders": return saveImage(req);
            case "zsavedamageimagesbase64": return saveImageBase64(body);
            case "zsaveunitermlog": return saveLog(req);
            // ---- Flash Vision ----
            case "searchflashvisionreservations": return fvSearch(req);
            case "saveflashvisionvehiclestatus": return fvSave(req);
            case "getflashvisionvehiclestatuses": return fvStatuses(req);
            default: throw new Fault(404, "Endpoint not found: " + method);
        }
    }

    // ---------------------------------------------------------------- login

    private JsonElement getSalt(JsonObject req, HttpExchange ex) {
        String name = str(req, "UserName");
        JsonObject user = data.find("users", "zipuser_username", name);
        String[] basic = BackendServer.basicCredentials(ex);
        if (user == null || integer(user, "zipuser_active") != 1 || basic == null || !basic[0].equalsIgnoreCase(name)) {
            throw new Fault(500, "Invalid login");
        }
        return o("salt", str(user, "salt"));
    }

    private JsonElement login(JsonObject req, HttpExchange ex) {
        JsonObject user = data.find("users", "zipuser_username", str(req, "UserName"));
        if (user == null || integer(user, "zipuser_active") != 1
                || !str(req, "Password").equals(str(user, "_hash"))) {
            throw new Fault(500, "Invalid login");
        }
        String machineName = str(req, "MachineName").trim();
        if (machineName.isEmpty()) {
            throw new Fault(500, "Invalid machine name");
        }
        JsonObject machine = data.find("machines", "machine_name", machineName);
        if (machine == null) {
            // A device logging in under a new name is registered as a new machine.
            machine = data.add("machines", o("machine_id", data.next("nextMachineId"), "machine_name", machineName,
                    "uniqueIdentifier", machineName, "_seq", 0));
        }
        int userId = integer(user, "zipuser_id");
        user.addProperty("_machine", str(machine, "machine_id"));
        server.openSession(ex, userId);
        JsonArray roles = new JsonArray();
        for (JsonObject role : data.rows("zipRole")) {
            roles.add(o("ziprole_id", integer(role, "ziprole_id"), "ziprole_name", str(role, "ziprole_name"),
                    "ziprole_active", hasRole(user, str(role, "ziprole_name")) ? 1 : 0));
        }
        return o("version", arr(o("apkVersion", str(data.config, "apkVersion"))),
                "androidVersion", arr(o("versionDate", str(data.config, "versionDate"))),
                "facility", outAll(data.rows("facility")),
                "quickMenu", outAll(data.rows("quickMenu")),
                "machine", arr(out(machine)),
                "zipRole", roles,
                "zipUser", arr(o("zipuser_id", userId, "forcePasswordChange", integer(user, "forcePasswordChange"),
                        "zipuser_active", integer(user, "zipuser_active"), "zipuser_lname", str(user, "zipuser_lname"),
                        "zipuser_fname", str(user, "zipuser_fname"), "zipuser_username", str(user, "zipuser_username"),
                        "allLots", integer(user, "allLots"), "userAllowedLots", str(user, "userAllowedLots"))),
                "events", outAll(activeEvents(0)),
                "stub", outAll(data.rows("stub")));
    }

    private JsonElement savePassword(JsonObject req) {
        JsonObject user = data.find("users", "zipuser_id", str(req, "aiUserId"));
        if (user == null || str(req, "abPassword").isEmpty()) {
            return o("savePassword", "0");
        }
        user.addProperty("salt", str(req, "abSalt").replace("\"", ""));
        user.addProperty("_hash", str(req, "abPassword"));
        user.addProperty("forcePasswordChange", 0);
        data.touch(user);
        return o("savePassword", "1");
    }

    // ---------------------------------------------------------------- sync

    private JsonElement hhDataLoad(JsonObject req) {
        JsonObject reply = new JsonObject();
        for (String table : HHD_TABLES) {
            reply.add(table, outAll(data.rows(table)));
        }
        JsonObject machine = data.find("machines", "machine_name", str(req, "MachineName"));
        String machineId = machine == null ? "-1" : str(machine, "machine_id");
        reply.add("machineScanners", outAll(data.rows("machineScanners", r -> str(r, "machineId").equals(machineId))));
        JsonArray users = new JsonArray();
        for (JsonObject u : data.rows("users")) {
            users.add(o("zipuser_id", str(u, "zipuser_id"), "zipuser_active", str(u, "zipuser_active"),
                    "zipuser_lname", str(u, "zipuser_lname"), "zipuser_fname", str(u, "zipuser_fname"),
                    "zipuser_username", str(u, "zipuser_username"), "zipuser_password", str(u, "_hash"),
                    "zipuser_badge", str(u, "zipuser_badge")));
        }
        reply.add("zipUser", users);
        reply.add("time", arr(o("timeFromSQL", now(SERVER_TIME))));
        reply.add("nonEventReservations", arr(o("nonEventReservations",
                lines(data.rows("reservations", r -> eventIs(r, "0") && !flag(r, "_void"))))));
        return reply;
    }

    private JsonElement nextSequence(JsonObject req) {
        JsonObject machine = data.find("machines", "machine_id", str(req, "_MachineID"));
        return o("nextMachineSeqNum", machine == null ? 1 : integer(machine, "_seq") + 1);
    }

    private JsonElement syncUpdates(JsonObject req) {
        long since = parseTime(str(req, "LastUpdated"));
        Predicate<JsonObject> changed = r -> changedSince(r, since);
        JsonObject reply = new JsonObject();
        for (String table : SYNC_TABLES) {
            reply.add(table, outAll(data.rows(table, changed)));
        }
        reply.add("event", outAll(activeEvents(since)));
        reply.add("reservationSettings", outAll(data.rows("reservationSettings")));
        reply.add("deletedUpdatedEventMonthlyParkers", outAll(data.rows("deletedMonthlyPlans", changed)));
        JsonArray voids = new JsonArray();
        data.rows("reservations", r -> flag(r, "_void") && changedSince(r, since))
                .forEach(r -> voids.add(o("res_id", str(r, "res_id"), "voiddate", str(r, "_voidDate"))));
        reply.add("reservationsVoid", voids);
        JsonArray expired = new JsonArray();
        long today = System.currentTimeMillis();
        data.rows("monthlyParkers", r -> parseTime(str(r, "expirationDate")) > 0 && parseTime(str(r, "expirationDate")) < today)
                .forEach(r -> expired.add(o("monthlyParkerId", integer(r, "mP_Id"))));
        reply.add("expiredMonthlyParkers", expired);
        return reply;
    }

    private List<JsonObject> activeEvents(long since) {
        String now = now(ISO);
        return data.rows("event", e -> str(e, "eventEndDate").compareTo(now) > 0 && changedSince(e, since));
    }

    private JsonElement saveLocalExceptions(JsonObject req, int user) {
        JsonElement list = get(req, "Exceptions");
        if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("_user", user);
                data.add("localExceptions", row);
            }
        }
        return o("saveLocalException", "1");
    }

    // ---------------------------------------------------------------- reservations, VIPs, monthly parkers

    private static boolean eventIs(JsonObject r, String eventId) {
        String id = str(r, "eventId");
        return id.equals(eventId) || (eventId.equals("0") && id.isEmpty());
    }

    private JsonElement vips(JsonObject req) {
        long since = parseTime(str(req, "LastUpdated"));
        String eventId = str(req, "EventId");
        return o("eventVIP", outAll(data.rows("vips", v -> str(v, "eventId").equals(eventId) && changedSince(v, since))),
                "eventVIPAdmitted", outAll(data.rows("vipAdmitted", v -> str(v, "_eventId").equals(eventId) && changedSince(v, since))));
    }

    private JsonElement monthlyParkers(JsonObject req) {
        long since = parseTime(str(req, "UpdatedAfter"));
        String eventId = str(req, "EventId");
        return outAll(data.rows("monthlyParkers", m -> (eventIs(m, eventId) || str(m, "eventId").equals("0"))
                && changedSince(m, since)));
    }

    /** Reservations in the app's text form: one a line, fields separated by '|'. */
    private JsonElement reservationText(Predicate<JsonObject> which, long since) {
        return o("reservations", lines(data.rows("reservations", r -> which.test(r) && !flag(r, "_void") && changedSince(r, since))));
    }

    private static String lines(List<JsonObject> reservations) {
        StringBuilder text = new StringBuilder();
        for (JsonObject r : reservations) {
            String[] fields = {str(r, "res_id"), str(r, "creditcardtype_id"), str(r, "ccMask"), str(r, "dropoffDate"),
                    str(r, "dropoffTime"), str(r, "pickupDate"), str(r, "dateReserved"), xaction(r), str(r, "eventId"),
                    str(r, "lotId"), str(r, "zoneId"), str(r, "externalUpdateDate"), str(r, "externalSource"),
                    BackendData.format(r.get("_changed").getAsLong(), SERVER_TIME), str(r, "validationId"),
                    str(r, "groupingId"), str(r, "vehicle_tagnum")};
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(List.of(fields).stream().map(f -> f.replaceAll("[|\\r\\n]", " ")).collect(Collectors.joining("|")));
        }
        return text.toString();
    }

    private static String xaction(JsonObject reservation) {
        String id = str(reservation, "xaction_id");
        return id.isEmpty() ? "0" : id;
    }

    private JsonElement getReservation(JsonObject req) {
        JsonObject r = data.find("reservations", "res_id", str(req, "Res_Id"));
        if (r == null || flag(r, "_void")) {
            return new JsonObject();
        }
        boolean used = !xaction(r).equals("0");
        return o("reservation", arr(o("reservationId", str(r, "res_id"), "eventId", str(r, "eventId"),
                "lotId", str(r, "lotId"), "zoneId", str(r, "zoneId"), "validationId", str(r, "validationId"),
                "exceptionId", str(r, "exceptionId").isEmpty() ? "0" : str(r, "exceptionId"), "xActionId", xaction(r),
                "error", used ? "Reservation " + str(r, "res_id") + " already used (transaction " + xaction(r) + ")" : "")));
    }

    private JsonElement saveScans(JsonObject req) {
        List<String> ids = new ArrayList<>();
        JsonElement scans = get(req, "ScanStatus");
        if (scans.isJsonArray()) {
            for (JsonElement e : scans.getAsJsonArray()) {
                data.add("reservationScans", e.getAsJsonObject().deepCopy());
                ids.add(str(e.getAsJsonObject(), "clientScanId"));
            }
        }
        return o("success", String.join(",", ids), "failed", "");
    }

    private JsonElement lotAvailability(JsonObject req) {
        String lotId = str(req, "lotId");
        String eventId = str(req, "eventId");
        JsonObject lot = data.find("parkingLot", "lot_id", lotId);
        long occupied = data.rows("transactions", t -> str(t, "LotId").equals(lotId) && str(t, "EventId").equals(eventId)
                && !flag(t, "_refunded")).size();
        long reserved = data.rows("reservations", r -> str(r, "lotId").equals(lotId) && eventIs(r, eventId)
                && !flag(r, "_void") && xaction(r).equals("0")).size();
        return o("lotId", lotId, "capacity", lot == null ? "0" : str(lot, "valet_spaces"),
                "occupied", String.valueOf(occupied), "reservations", String.valueOf(reserved));
    }

    // ---------------------------------------------------------------- transactions

    private JsonObject transaction(int machineId, int sequence) {
        for (JsonObject t : data.rows("transactions")) {
            if (integer(t, "MachineId") == machineId && integer(t, "MachineSequenceNumber") == sequence) {
                return t;
            }
        }
        return null;
    }

    private JsonElement saveXaction(JsonObject req, int user) {
        JsonObject t = pairs(get(req, "asHashTable"));
        int machineId = integer(t, "MachineId");
        int sequence = integer(t, "MachineSequenceNumber");
        String localId = str(t, "EventTransactionId");
        String credential = integer(t, "Credential") > 0 ? str(t, "Credential") : "";
        if (machineId == 0 || sequence == 0) {
            return o("saveXaction", strings("0", String.valueOf(machineId), "Invalid transaction: no machine sequence number",
                    String.valueOf(sequence), "", localId));
        }
        if (transaction(machineId, sequence) != null) {
            return o("saveXaction", strings("0", String.valueOf(machineId), "Transaction already saved",
                    String.valueOf(sequence), "", localId));
        }
        int id = data.next("nextXactionId");
        t.addProperty("xactionId", id);
        t.add("salesItems", get(get(req, "adtSales").isJsonObject() ? get(req, "adtSales").getAsJsonObject() : null, "SalesItems"));
        t.add("selectedValidations", get(req, "SelectedValidations"));
        t.addProperty("_user", user);
        data.add("transactions", t);
        JsonObject machine = data.find("machines", "machine_id", String.valueOf(machineId));
        if (machine != null && integer(machine, "_seq") < sequence) {
            machine.addProperty("_seq", sequence);
        }
        useReservation(str(t, "ReservationId"), id);
        if (t.get("selectedValidations").isJsonArray()) {
            for (JsonElement v : t.get("selectedValidations").getAsJsonArray()) {
                useReservation(str(v.getAsJsonObject(), "PassUsed"), id);
            }
        }
        JsonObject vip = data.find("vips", "eventVIPId", str(t, "EventVIPId"));
        if (vip != null && integer(t, "EventVIPId") > 0) {
            vip.addProperty("admitStatus", "1");
            data.touch(vip);
            JsonObject admitter = data.find("users", "zipuser_id", str(t, "TransactionUserId"));
            data.add("vipAdmitted", o("eventVIPId", integer(vip, "eventVIPId"), "admittedOn", str(t, "TransactionDateTime"),
                    "lotId", integer(t, "LotId"), "admittedBy", integer(t, "TransactionUserId"), "updated", now(SERVER_TIME),
                    "admittedByUser", admitter == null ? "" : str(admitter, "zipuser_username"),
                    "eventVIPAdmittedId", data.next("nextVipAdmittedId"), "_eventId", str(vip, "eventId")));
        }
        for (String mpId : str(t, "MonthlyParkerIds").split(",")) {
            JsonObject parker = data.find("monthlyParkers", "mP_Id", mpId.trim());
            if (parker != null) {
                parker.addProperty("dailyUses", integer(parker, "dailyUses") + 1);
                parker.addProperty("eventUses", integer(parker, "eventUses") + 1);
                data.touch(parker);
            }
        }
        JsonObject tiba = credential.isEmpty() ? null : data.find("tibaReservations", "credentialId", credential);
        if (tiba != null) {
            tiba.addProperty("status", "Used");
            tiba.addProperty("xActionId", String.valueOf(id));
            tiba.addProperty("dateTimeUsed", str(t, "TransactionDateTime"));
            data.touch(tiba);
        }
        return o("saveXaction", strings(String.valueOf(id), String.valueOf(machineId), "", String.valueOf(sequence),
                credential, localId));
    }

    private void useReservation(String resId, int xactionId) {
        JsonObject r = resId.isEmpty() || resId.equals("0") ? null : data.find("reservations", "res_id", resId);
        if (r != null) {
            r.addProperty("xaction_id", String.valueOf(xactionId));
            data.touch(r);
        }
    }

    private static boolean isCard(JsonObject t) {
        return !str(t, "CCMask").isEmpty() || integer(t, "CCType") > 0;
    }

    private String ticketBarcode(JsonObject t) {
        return String.format(Locale.US, "M%03d%06d", integer(t, "MachineId"), integer(t, "MachineSequenceNumber"));
    }

    private String facilityName() {
        List<JsonObject> facility = data.rows("facility");
        return facility.isEmpty() ? "" : str(facility.get(0), "facility_name");
    }

    private String name(String table, String key, String id, String nameKey) {
        JsonObject row = id.isEmpty() ? null : data.find(table, key, id);
        return row == null ? "" : str(row, nameKey);
    }

    private String userName(String id) {
        JsonObject u = id.isEmpty() ? null : data.find("users", "zipuser_id", id);
        return u == null ? "" : (str(u, "zipuser_fname") + " " + str(u, "zipuser_lname")).trim();
    }

    private JsonElement printEventTicket(JsonObject req) {
        JsonObject t = data.find("transactions", "xactionId", str(req, "asXactionId"));
        if (t == null) {
            return o("response", strings(str(req, "asXactionId"), "0", "Transaction not found", ""));
        }
        String text = String.join("\r\n", facilityName(),
                name("parkingLot", "lot_id", str(t, "LotId"), "lot_name"),
                name("event", "eventId", str(t, "EventId"), "eventName"),
                "Date: " + str(t, "TransactionDateTime"),
                "Paid: $" + money(paid(t)) + (isCard(t) ? " card " + str(t, "CCMask") : " cash"),
                "Ticket: " + ticketBarcode(t), "");
        return o("response", strings(str(t, "xactionId"), "1", "", text));
    }

    private JsonElement cashierReport(JsonObject req) {
        String machineId = str(req, "mid");
        String userId = str(req, "uid");
        boolean byUser = integer(req, "isLoginuid") == 1;
        List<JsonObject> sales = data.rows("transactions", t -> str(t, "MachineId").equals(machineId)
                && (!byUser || str(t, "TransactionUserId").equals(userId)) && !flag(t, "_cashedOut"));
        List<JsonObject> valet = data.rows("valetPayments", p -> str(p, "machineId").equals(machineId)
                && (!byUser || str(p, "userId").equals(userId)) && !flag(p, "_cashedOut"));
        double cash = 0, card = 0, validations = 0, refunds = 0, valetTotal = 0;
        int cashCount = 0, cardCount = 0, validationCount = 0, refundCount = 0;
        for (JsonObject t : sales) {
            double paid = paid(t);
            if (isCard(t)) {
                card += paid;
                cardCount++;
            } else {
                cash += paid;
                cashCount++;
            }
            if (integer(t, "ValidationId") > 0 || (get(t, "selectedValidations").isJsonArray() && get(t, "selectedValidations").getAsJsonArray().size() > 0)) {
                validations += beforeValidations(t) - paid;
                validationCount++;
            }
            if (flag(t, "_refunded")) {
                refunds += paid;
                refundCount++;
            }
            t.addProperty("_cashedOut", true);
        }
        for (JsonObject p : valet) {
            valetTotal += num(p, "amount");
            p.addProperty("_cashedOut", true);
        }
        String text = String.join("\r\n", "CASHIER REPORT", facilityName(),
                "Machine: " + name("machines", "machine_id", machineId, "machine_name") + " (" + machineId + ")",
                "Cashier: " + (byUser ? userName(userId) : "all"),
                "Printed: " + now(SHOW_TIME),
                "Event sales: " + sales.size() + "  $" + money(cash + card),
                "  Cash: " + cashCount + "  $" + money(cash),
                "  Credit: " + cardCount + "  $" + money(card),
                "Validations: " + validationCount + "  $" + money(validations),
                "Refunds: " + refundCount + "  $" + money(refunds),
                "Valet payments: " + valet.size() + "  $" + money(valetTotal),
                "Total collected: $" + money(cash + card - refunds + valetTotal), "");
        return o("cashierReport", text);
    }

    /** A sale's rate and items, before validations: RateAmount is the rate alone (0 for a sale of items). */
    private double beforeValidations(JsonObject t) {
        double before = num(t, "RateAmount");
        if (get(t, "salesItems").isJsonArray()) {
            for (JsonElement item : get(t, "salesItems").getAsJsonArray()) {
                before += num(item.getAsJsonObject(), "price");
            }
        }
        return before;
    }

    /**
     * The money a sale took, as EventFragment fills the fields: ValidationAmount is the sale's
     * total after its validations, except where one validation was chosen (ValidationId set):
     * there it is that validation's discount.
     */
    private double paid(JsonObject t) {
        return integer(t, "ValidationId") > 0 ? beforeValidations(t) - num(t, "ValidationAmount") : num(t, "ValidationAmount");
    }

    private JsonElement zipTickets(JsonObject req, int user) {
        JsonArray prints = new JsonArray();
        String parking = str(req, "ParkingId");
        for (int i = 0; i < integer(req, "NumberOfTickets"); i++) {
            String ticket = String.valueOf(data.next("nextTicketNumber"));
            data.add("zipTickets", o("ticket", ticket, "parkingId", parking, "machineId", str(req, "MachineId"),
                    "userId", str(req, "UserId"), "issuedOn", now(ISO)));
            prints.add(String.join("\r\n", facilityName(), "VALET CLAIM TICKET", "Ticket: " + ticket,
                    "Parking: " + name("exception", "exception_id", parking, "exception_name"),
                    "Issued: " + now(SHOW_TIME), ""));
        }
        return prints;
    }

    private JsonObject ticketDetails(JsonObject t) {
        return o("xactionId", str(t, "xactionId"), "time", str(t, "TransactionDateTime"),
                "amount", money(paid(t)), "method", isCard(t) ? "Credit" : "Cash",
                "cardNumber", str(t, "CCMask"), "machineId", integer(t, "MachineId"),
                "machineSeq", integer(t, "MachineSequenceNumber"), "lotId", str(t, "LotId"),
                "transactionDate", str(t, "TransactionDateTime"), "zipuser", str(t, "TransactionUserId"));
    }

    private JsonElement refundSearch(JsonObject req) {
        JsonObject t = transaction(integer(req, "machineId"), integer(req, "machineSeqNumber"));
        if (t == null) {
            return o("success", 0, "message", "Ticket not found");
        }
        if (flag(t, "_refunded")) {
            return o("success", 0, "message", "Ticket already refunded");
        }
        return o("success", 1, "message", "", "ticketDetails", ticketDetails(t));
    }

    private JsonElement refund(JsonObject req, int user) {
        JsonObject t = transaction(integer(req, "machineId"), integer(req, "machineSeqNumber"));
        if (t == null || flag(t, "_refunded")) {
            return o("success", 0, "message", t == null ? "Ticket not found" : "Ticket already refunded");
        }
        int refundId = data.next("nextRefundId");
        t.addProperty("_refunded", true);
        t.addProperty("_refundId", refundId);
        t.addProperty("_refundedBy", integer(req, "zipuser") > 0 ? integer(req, "zipuser") : user);
        data.touch(t);
        return o("success", 1, "message", "Refund of $" + money(paid(t)) + " approved",
                "authCode", "RF" + refundId);
    }

    private JsonElement adyenPayments(JsonObject req) {
        String order = str(req, "orderNum");
        JsonArray reply = new JsonArray();
        for (JsonObject p : data.rows("adyenPayments", p -> str(p, "merchantReference").replace("-", "").equals(order.replace("-", "")))) {
            boolean known = data.rows("transactionDetails", d -> str(d, "orderNum").equals(order.replace("-", ""))).size() > 0;
            reply.add(o("id", integer(p, "id"), "pspReference", str(p, "pspReference"), "paymentObj", str(p, "paymentObj"),
                    "createdDate", str(p, "createdDate"), "existsInValvaTor", known ? 1 : 0));
        }
        return reply;
    }

    private JsonElement offlineRecords(JsonElement body) {
        List<String> ids = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                data.add("offlinePayments", e.getAsJsonObject().deepCopy());
                ids.add(str(e.getAsJsonObject(), "transactionId"));
            }
        }
        return o("success", String.join(",", ids), "failure", "");
    }

    // ---------------------------------------------------------------- valet

    private JsonObject ticket(String number) {
        return number.isEmpty() ? null : data.find("valetTickets", "xactionid", number);
    }

    private static boolean open(JsonObject t) {
        return str(t, "_end").isEmpty();
    }

    private JsonElement park(JsonObject req) {
        JsonObject t = ticket(str(req, "XactionId"));
        if (t == null || !open(t)) {
            return o("hasParked", 0, "isKeyIn", 0, "retrievalUpdate", 0);
        }
        boolean pullReset = !str(t, "_pullStatus").isEmpty();
        t.addProperty("lotid", str(req, "LotSelected"));
        t.addProperty("space", str(req, "Spaces"));
        t.addProperty("_keyIn", flag(req, "IsKeyReturned") ? 1 : 0);
        t.addProperty("_parked", 1);
        if (pullReset) {
            // Parking again ends the retrieval that was under way.
            for (String k : new String[]{"_pullStatus", "_pullRequest", "_pullStart", "_fetchUser"}) {
                t.remove(k);
            }
        }
        history(t, "_parkHistory").add(o("entryTime", now(ISO), "lotId", str(req, "LotSelected"),
                "spaces", str(req, "Spaces"), "zipUserId", str(req, "AttendantId")));
        data.touch(t);
        return o("hasParked", 1, "isKeyIn", integer(t, "_keyIn"), "retrievalUpdate", pullReset ? 1 : 0);
    }

    private static JsonArray history(JsonObject t, String key) {
        if (!t.has(key)) {
            t.add(key, new JsonArray());
        }
        return t.getAsJsonArray(key);
    }

    private JsonElement requestPull(JsonObject req) {
        JsonObject t = ticket(str(req, "XactionId"));
        if (t == null || !open(t)) {
            return o("result", "Failed", "status", "NotFound");
        }
        if (!str(t, "_pullStatus").isEmpty() && !str(t, "_pullStatus").equals("Finished")) {
            return o("result", "Failed", "status", "AlreadyExist");
        }
        t.addProperty("_pullStatus", "Requested");
        t.addProperty("_pullRequest", now(ISO));
        t.addProperty("_deliveryLocation", str(req, "DeliveryLocationId"));
        t.remove("_pullStart");
        t.remove("_pullFinish");
        data.touch(t);
        return o("result", "Success", "status", "Requested");
    }

    private JsonElement startPull(JsonObject req) {
        JsonObject t = ticket(str(req, "XactionId"));
        if (t == null || !open(t)) {
            return o("result", "Failed", "status", "NotFound");
        }
        if (str(t, "_pullStatus").equals("Started")) {
            return o("result", "Failed", "status", "AlreadyExist");
        }
        if (!str(t, "_pullStatus").equals("Requested")) {
            t.addProperty("_pullRequest", now(ISO));
        }
        t.addProperty("_pullStatus", "Started");
        t.addProperty("_pullStart", now(ISO));
        t.addProperty("_fetchUser", str(req, "AttendantId"));
        data.touch(t);
        return o("result", "Success", "status", "Started");
    }

    private JsonElement finishPull(JsonObject req) {
        JsonObject t = ticket(str(req, "XactionId"));
        if (t == null || !str(t, "_pullStatus").equals("Started")) {
            return o("result", "Failed", "status", t == null ? "NotFound" : "NotStarted");
        }
        t.addProperty("_pullStatus", "Finished");
        t.addProperty("_pullFinish", now(ISO));
        t.addProperty("_deliveryUser", str(req, "AttendantId"));
        t.addProperty("_parked", 0);
        t.addProperty("_keyIn", 0);
        history(t, "_pullHistory").add(o("pullRequestTime", str(t, "_pullRequest"), "pullStartedTime", str(t, "_pullStart"),
                "pullFinishedTime", str(t, "_pullFinish"), "fetchUserName", userName(str(t, "_fetchUser")),
                "deliveryUserName", userName(str(t, "_deliveryUser")),
                "deliveryLocationName", name("deliveryLocations", "multipleDeliveryLocationId", str(t, "_deliveryLocation"), "description")));
        data.touch(t);
        return o("result", "Success", "status", "Finished");
    }

    private static boolean inLot(JsonObject t, int lotId) {
        return lotId <= 0 || integer(t, "lotid") == lotId;
    }

    private JsonElement pullCount(JsonObject req) {
        int lotId = integer(req, "LotId");
        int count = data.rows("valetTickets", t -> open(t) && str(t, "_pullStatus").equals("Requested") && inLot(t, lotId)).size();
        return arr(o("unAttendedRequests", String.valueOf(count)));
    }

    private JsonElement pullStarted(JsonObject req) {
        JsonObject t = ticket(str(req, "TicketId"));
        if (t == null) {
            return new JsonArray();
        }
        String status = str(t, "_pullStatus");
        return arr(o("pullStarted", status.equals("Started") || status.equals("Finished") ? "True" : "False"));
    }

    private JsonElement ticketsByStatus(JsonObject req) {
        int lotId = integer(req, "LotId");
        String status = str(req, "Status");
        JsonArray list = new JsonArray();
        data.rows("valetTickets", t -> open(t) && str(t, "_pullStatus").equalsIgnoreCase(status) && inLot(t, lotId))
                .forEach(t -> list.add(ticketInfo(t)));
        return list;
    }

    private JsonElement resetPull(JsonObject req) {
        JsonObject t = ticket(str(req, "TicketId"));
        if (t == null) {
            return new JsonArray();
        }
        if (str(t, "_pullStatus").equals("Started")) {
            t.addProperty("_pullStatus", "Requested");
            t.remove("_pullStart");
            t.remove("_fetchUser");
            data.touch(t);
        }
        return arr(o("xaction_id", str(t, "xactionid"), "xactionretrieval_requesttime", str(t, "_pullRequest"),
                "xactionretrieval_fetchuser", t.has("_fetchUser") ? str(t, "_fetchUser") : null,
                "xactionretrieval_fetchtime", t.has("_pullStart") ? str(t, "_pullStart") : null,
                "xactionretrieval_pos", str(t, "_pullStatus"),
                "multipleDeliveryLocationId", str(t, "_deliveryLocation")));
    }

    private static boolean hasRole(JsonObject user, String role) {
        JsonElement roles = get(user, "roles");
        if (roles.isJsonArray()) {
            for (JsonElement r : roles.getAsJsonArray()) {
                if (r.getAsString().equalsIgnoreCase(role)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonElement jockeys() {
        JsonArray list = new JsonArray();
        for (JsonObject u : data.rows("users", u -> hasRole(u, "Jockey") && integer(u, "zipuser_active") == 1)) {
            list.add(o("zipuser_id", integer(u, "zipuser_id"), "zipuser_active", 1,
                    "zipuser_lname", str(u, "zipuser_lname"), "zipuser_fname", str(u, "zipuser_fname"),
                    "zipuser_username", str(u, "zipuser_username"), "zipuser_password", "",
                    "zipuser_badge", str(u, "zipuser_badge"), "fullName", userName(str(u, "zipuser_id"))));
        }
        return list;
    }

    private JsonElement parkHistory(JsonObject req) {
        JsonObject t = ticket(str(req, "TicketId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : t == null ? new JsonArray() : history(t, "_parkHistory")) {
            JsonObject h = e.getAsJsonObject();
            list.add(o("entryTime", str(h, "entryTime"), "lotName", name("parkingLot", "lot_id", str(h, "lotId"), "lot_name"),
                    "spaces", str(h, "spaces"), "zipUserName", userName(str(h, "zipUserId"))));
        }
        return list;
    }

    private JsonElement pullHistory(JsonObject req) {
        JsonObject t = ticket(str(req, "TicketId"));
        return t == null ? new JsonArray() : out(history(t, "_pullHistory"));
    }

    /** A valet ticket as the list screens show it (TicketInfo). */
    private JsonObject ticketInfo(JsonObject t) {
        String tag = str(t, "tag");
        String state = str(t, "state");
        JsonArray images = data.table("images");
        String image = "";
        for (JsonElement e : images) {
            if (str(e.getAsJsonObject(), "xactionId").equals(str(t, "xactionid"))) {
                image = str(e.getAsJsonObject(), "imageURL");
            }
        }
        return o("ticket", str(t, "xactionid"), "parkingSpace", str(t, "space"), "drop Off", str(t, "_dropOff"),
                "endDate", open(t) ? null : str(t, "_end"),
                "state-Tag", state.isEmpty() ? tag : state + "-" + tag,
                "color & Make", (colorName(t) + " " + makeName(t)).trim(),
                "name", (str(t, "firstname") + " " + str(t, "lastname")).trim(), "vehicleImage", image,
                "fetchUserId", integer(t, "_fetchUser"), "fetchUserName", userName(str(t, "_fetchUser")),
                "deliveryUserId", integer(t, "_deliveryUser"), "deliveryUserName", userName(str(t, "_deliveryUser")),
                "parkingLotId", integer(t, "lotid"), "parkingLotName", name("parkingLot", "lot_id", str(t, "lotid"), "lot_name"),
                "deliveryLocationId", integer(t, "_deliveryLocation"),
                "deliveryLocationName", name("deliveryLocations", "multipleDeliveryLocationId", str(t, "_deliveryLocation"), "description"),
                "pullRequestTime", t.has("_pullRequest") ? str(t, "_pullRequest") : null,
                "pullStartedTime", t.has("_pullStart") ? str(t, "_pullStart") : null,
                "pullFinishedTime", t.has("_pullFinish") ? str(t, "_pullFinish") : null,
                "lotId", str(t, "lotid"), "pullStatus", str(t, "_pullStatus"));
    }

    private String colorName(JsonObject t) {
        return name("vehicleColor", "vehiclecolor_id", str(t, "vehiclecolorid"), "vehiclecolor_name");
    }

    private String makeName(JsonObject t) {
        return name("vehicleMake", "vehiclemake_id", str(t, "vehiclemakeid"), "vehiclemake_name");
    }

    /** Amounts of a ticket: parking rate and services, less adjustment and validation, less payments. */
    private double[] amounts(JsonObject t) {
        double base = num(data.config, "valetRate");
        for (int i = 0; i < 4; i++) {
            String service = str(t, "serviceID" + i);
            JsonObject s = service.isEmpty() || service.equals("0") ? null : data.find("services", "service_id", service);
            base += s == null ? 0 : num(s, "service_amount");
        }
        double due = Math.max(0, base + num(t, "_adjustment") - num(t, "_validation"));
        double paid = 0;
        for (JsonElement p : history(t, "_payments")) {
            paid += num(p.getAsJsonObject(), "amount");
        }
        return new double[]{base, due, paid};
    }

    /** The quick record of a ticket (ZQuick, PickUpZQuick, setPickUpZQuick keys). */
    private JsonObject quick(JsonObject t) {
        JsonObject q = new JsonObject();
        for (String key : new String[]{"error", "dropoffuserid", "parkingid", "monthlyParkerID", "customerID",
                "accountnumber", "externalCardNumber", "vehicleid", "locationid", "lotid", "space", "tag", "state",
                "vehiclecolorid", "vehiclemakeid", "vehicletypeid", "odometer", "lastname", "firstname", "estimatedpickup",
                "vehicleroom", "altException", "noDamage", "reservationId", "overrideUserId", "hotelCheckInCheckOutId",
                "unknownStatus"}) {
            q.addProperty(key, "");
        }
        for (int i = 0; i < 4; i++) {
            for (String key : new String[]{"serviceID", "servicedByID", "soldByID", "soldDateID", "serviceDateID"}) {
                q.addProperty(key + i, "");
            }
        }
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            if (!e.getKey().startsWith("_") && e.getValue().isJsonPrimitive()) {
                q.add(e.getKey(), e.getValue());
            }
        }
        double[] a = amounts(t);
        q.addProperty("xactionid", str(t, "xactionid"));
        q.addProperty("dropoffdate", reformat(str(t, "_dropOff"), SHOW_TIME));
        q.addProperty("vehicleColor", colorName(t));
        q.addProperty("vehicleMake", makeName(t));
        q.addProperty("vehicleStateAbbrev", str(t, "state"));
        q.addProperty("balanceDueNoAdj", money(Math.max(0, a[0] - a[2])));
        q.addProperty("balanceDueNoAdjWithPayments", money(a[0] - a[2]));
        q.addProperty("balanceDue", money(Math.max(0, a[1] - a[2])));
        q.addProperty("balanceDueWithPayments", money(a[1] - a[2]));
        q.addProperty("totalDue", money(a[1]));
        q.addProperty("totalPay", money(a[2]));
        q.addProperty("Amount", money(a[1]));
        q.addProperty("validation", money(num(t, "_validation")));
        q.addProperty("adjustment", money(num(t, "_adjustment")));
        q.addProperty("adjustmentReason", str(t, "_adjustmentReason"));
        q.addProperty("changeDue", money(num(t, "_changeDue")));
        q.addProperty("feeReportChange", money(num(t, "_changeDue")));
        q.addProperty("feeReportDue", money(a[1]));
        q.addProperty("feeReportTendered", money(a[2]));
        q.addProperty("endTime", reformat(str(t, "_end"), SHOW_TIME));
        q.addProperty("isClosing", open(t) ? "false" : "true");
        q.addProperty("exitZipUserID", str(t, "_exitUser"));
        q.addProperty("exitMachineID", str(t, "_exitMachine"));
        q.addProperty("machineSeqNumC", str(t, "_id"));
        q.addProperty("receiptText", receiptText(t));
        return q;
    }

    private String vehicleLine(JsonObject t) {
        return (colorName(t) + " " + makeName(t) + " " + str(t, "state") + " " + str(t, "tag")).trim().replaceAll(" +", " ");
    }

    private String claimText(JsonObject t) {
        return String.join("\r\n", facilityName(), "VALET CLAIM CHECK", "Ticket: " + str(t, "xactionid"),
                (str(t, "firstname") + " " + str(t, "lastname")).trim(), vehicleLine(t),
                "Dropped off: " + reformat(str(t, "_dropOff"), SHOW_TIME), "");
    }

    private String receiptText(JsonObject t) {
        double[] a = amounts(t);
        List<String> lines = new ArrayList<>(List.of(facilityName(), "VALET RECEIPT", "Ticket: " + str(t, "xactionid"),
                vehicleLine(t), "In: " + reformat(str(t, "_dropOff"), SHOW_TIME),
                "Out: " + (open(t) ? "-" : reformat(str(t, "_end"), SHOW_TIME)), "Parking: $" + money(a[0])));
        if (num(t, "_adjustment") != 0) {
            lines.add("Adjustment: $" + money(num(t, "_adjustment")) + " " + str(t, "_adjustmentReason"));
        }
        if (num(t, "_validation") != 0) {
            lines.add("Validation: $" + money(num(t, "_validation")));
        }
        for (JsonElement p : history(t, "_payments")) {
            lines.add("Paid " + str(p.getAsJsonObject(), "method") + ": $" + money(num(p.getAsJsonObject(), "amount")));
        }
        lines.add("Balance due: $" + money(Math.max(0, a[1] - a[2])));
        lines.add("");
        return String.join("\r\n", lines);
    }

    private JsonElement dropOffQuick(JsonObject req) {
        JsonObject t = ticket(str(req, "ticketNumber"));
        if (t == null) {
            // A ticket not checked in yet: the form starts from the number and the time now.
            t = o("xactionid", str(req, "ticketNumber"), "_dropOff", now(ISO), "parkingid", "0");
        }
        return o("zQuick", arr(quick(t)));
    }

    private JsonElement saveTicket(JsonObject req, int user) {
        JsonObject q = pairs(get(req, "dsIn"));
        String number = str(q, "xactionid").trim();
        boolean isNew = flag(req, "isNew");
        JsonObject t;
        if (isNew) {
            if (flag(req, "isManualTickets")) {
                if (number.isEmpty()) {
                    return o("error", arr(o("errorMessage", "Enter a ticket number")));
                }
                JsonObject existing = ticket(number);
                if (existing != null && open(existing)) {
                    return o("error", arr(o("errorMessage", "Ticket " + number + " is already in use")));
                }
            } else {
                number = String.valueOf(data.next("nextTicketNumber"));
            }
            long dropOff = parseTime(str(q, "dropoffdate"));
            t = data.add("valetTickets", o("xactionid", number, "_id", data.next("nextXactionId"),
                    "_dropOff", BackendData.format(dropOff > 0 ? dropOff : System.currentTimeMillis(), ISO),
                    "_machine", str(req, "machineId"), "_user", user));
        } else {
            t = ticket(number);
            if (t == null) {
                return o("error", arr(o("errorMessage", "Ticket " + number + " not found")));
            }
        }
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            String value = e.getValue().getAsString();
            boolean keep = (e.getKey().equals("lotid") || e.getKey().equals("space")) && (value.isEmpty() || value.equals("0"));
            if (!COMPUTED.contains(e.getKey()) && !keep) {
                t.addProperty(e.getKey(), value);
            }
        }
        saveVehicle(t);
        data.touch(t);
        return o("xaction", arr(o("xactionid", number, "feeReportChange", "0.00", "feeReportDue", money(amounts(t)[1]),
                "feeReportTendered", "0.00", "paymentID", "0")),
                "print", arr(o("printData", claimText(t))));
    }

    /** Keeps the vehicle of a ticket, so the tag and vehicle id lookups find it later. */
    private void saveVehicle(JsonObject t) {
        if (str(t, "tag").isEmpty()) {
            return;
        }
        JsonObject v = str(t, "vehicleid").isEmpty() || str(t, "vehicleid").equals("0") ? null
                : data.find("vehicles", "vehicle_id", str(t, "vehicleid"));
        if (v == null) {
            v = data.add("vehicles", o("vehicle_id", data.next("nextVehicleId"), "vehicle_active", 1, "customer_id", 0,
                    "locationCode", ""));
            t.addProperty("vehicleid", str(v, "vehicle_id"));
        }
        v.addProperty("location_id", integer(t, "locationid"));
        v.addProperty("vehicle_tagnum", str(t, "tag"));
        v.addProperty("vehiclemake_id", integer(t, "vehiclemakeid"));
        v.addProperty("vehicletype_id", integer(t, "vehicletypeid"));
        v.addProperty("vehiclecolor_id", integer(t, "vehiclecolorid"));
        v.addProperty("noDamage", flag(t, "noDamage") ? 1 : 0);
        v.addProperty("customer_firstname", str(t, "firstname"));
        v.addProperty("customer_lastname", str(t, "lastname"));
        v.addProperty("mp_accountnumber", str(t, "accountnumber"));
        data.touch(v);
    }

    private JsonElement pickupTicket(JsonObject req) {
        JsonObject t = ticket(str(req, "TicketNumber"));
        if (t == null) {
            return o("zQuick", new JsonArray());
        }
        JsonArray images = new JsonArray();
        for (JsonObject i : data.rows("images", i -> str(i, "xactionId").equals(str(t, "xactionid")))) {
            images.add(o("laneActivityKey", str(i, "laneActivityKey"), "imageURL", str(i, "imageURL"),
                    "imageDate", str(i, "pictureTime")));
        }
        return o("zQuick", arr(quick(t)), "laneImages", images,
                "receipt", arr(o("printers", str(req, "PrinterName"), "receiptText", receiptText(t))),
                "ticketReceipt", arr(o("receiptText", claimText(t))));
    }

    private JsonElement closeTicket(JsonObject req, int user) {
        JsonObject q = pairs(get(req, "dsIn"));
        JsonObject t = ticket(str(q, "xactionid"));
        if (t == null) {
            return o("zQuick", arr(o("error", "Ticket " + str(q, "xactionid") + " not found", "xactionid", str(q, "xactionid"))));
        }
        if (!str(q, "Adjustment").isEmpty()) {
            t.addProperty("_adjustment", num(q, "Adjustment"));
            t.addProperty("_adjustmentReason", str(q, "AdjustmentReason"));
        }
        double validation = 0;
        JsonElement validations = get(req, "validationList");
        if (validations.isJsonArray()) {
            for (JsonElement v : validations.getAsJsonArray()) {
                validation += num(v.getAsJsonObject(), "AppliedAmount");
            }
        }
        if (validation == 0) {
            validation = num(q, "Validation");
        }
        t.addProperty("_validation", validation);
        JsonElement passes = get(req, "tibaValetPass");
        if (passes.isJsonArray()) {
            for (JsonElement p : passes.getAsJsonArray()) {
                JsonObject pass = data.find("validationPasses", "passId", str(p.getAsJsonObject(), "passId"));
                if (pass != null) {
                    pass.addProperty("used", true);
                    pass.addProperty("xactionid", str(t, "xactionid"));
                }
            }
        }
        useReservation(str(q, "reservationId"), integer(t, "_id"));
        JsonObject payment = pairs(get(req, "Payments"));
        if (num(payment, "Amount") > 0) {
            pay(t, str(payment, "PaymentMethod").isEmpty() ? "Cash" : str(payment, "PaymentMethod"), num(payment, "Amount"),
                    str(payment, "CCMask"), str(payment, "UserId").isEmpty() ? String.valueOf(user) : str(payment, "UserId"),
                    str(payment, "MachineId"));
        }
        if (flag(q, "isClosing")) {
            t.addProperty("_end", now(ISO));
            t.addProperty("_exitUser", str(q, "ExitZipUserID"));
            t.addProperty("_exitMachine", str(q, "ExitMachineID"));
        }
        data.touch(t);
        return o("zQuick", arr(quick(t)), "receipt", arr(o("receiptText", receiptText(t))));
    }

    private void pay(JsonObject t, String method, double amount, String card, String userId, String machineId) {
        JsonObject p = o("ticket", str(t, "xactionid"), "method", method, "amount", amount, "card", card,
                "userId", userId, "machineId", machineId, "time", now(ISO));
        history(t, "_payments").add(p);
        data.add("valetPayments", p.deepCopy());
    }

    private JsonElement addPayment(JsonObject req, int user) {
        JsonObject t = ticket(str(req, "xActionId"));
        if (t == null || num(req, "Amount") <= 0) {
            return o("paymentResult", "");
        }
        JsonObject payer = data.find("users", "zipuser_id", str(req, "UserId"));
        pay(t, str(req, "PaymentType").equals("2") ? "Credit" : "Cash", num(req, "Amount"), str(req, "ccLast4"),
                str(req, "UserId"), payer == null ? "" : str(payer, "_machine"));
        data.touch(t);
        return o("paymentResult", receiptText(t));
    }

    private JsonElement checkValidation(JsonObject req) {
        JsonObject pass = data.find("validationPasses", "passId", str(req, "tibaValetPass"));
        if (pass == null || flag(pass, "used")) {
            return o("success", 0, "validationId", "0");
        }
        return o("success", 1, "validationId", str(pass, "validationId"));
    }

    private JsonElement adjustment(JsonObject req, String amountKey) {
        String id = str(req, "reservationId");
        JsonObject r = data.find("reservations", "res_id", id);
        if (r == null || flag(r, "_void")) {
            return o("isValid", 0, "errorMsg", "Reservation " + id + " not found");
        }
        if (!xaction(r).equals("0")) {
            return o("isValid", 0, "errorMsg", "Reservation " + id + " already used");
        }
        return o("isValid", 1, "adjustment", str(r, amountKey).isEmpty() ? "0" : str(r, amountKey),
                "reason", "Reservation " + id, "errorMsg", "");
    }

    private JsonElement searchTickets(JsonObject req) {
        int type = integer(req, "ticketType");
        String text = str(req, "ticket").trim().toLowerCase(Locale.ROOT);
        String color = str(req, "color");
        String make = str(req, "make");
        List<JsonObject> tickets = data.rows("valetTickets", t -> (type == 0 || (type == 1) == open(t))
                && (text.isEmpty() || str(t, "xactionid").toLowerCase(Locale.ROOT).contains(text)
                || str(t, "tag").toLowerCase(Locale.ROOT).contains(text))
                && (color.isEmpty() || color.equals("0") || str(t, "vehiclecolorid").equals(color))
                && (make.isEmpty() || make.equals("0") || str(t, "vehiclemakeid").equals(make)));
        String sort = str(req, "sortBy");
        Comparator<JsonObject> order = sort.equals("DropOffDate") ? Comparator.comparing(t -> str(t, "_dropOff"))
                : sort.equals("EndDate") ? Comparator.comparing(t -> str(t, "_end"))
                : sort.equals("LastName") ? Comparator.comparing(t -> str(t, "lastname").toLowerCase(Locale.ROOT))
                : Comparator.comparing(t -> String.format("%20s", str(t, "xactionid")));
        tickets.sort(order);
        int skip = Math.min(integer(req, "skip"), tickets.size());
        int take = integer(req, "take") > 0 ? integer(req, "take") : tickets.size();
        JsonArray list = new JsonArray();
        tickets.subList(skip, Math.min(tickets.size(), skip + take)).forEach(t -> list.add(ticketInfo(t)));
        return o("zTickets", list);
    }

    private JsonElement validateTicket(JsonObject req) {
        String number = str(req, "asTicketId").trim();
        boolean known = ticket(number) != null || (!number.isEmpty() && data.find("zipTickets", "ticket", number) != null);
        return o("validateManualTicket", known ? number : "");
    }

    private JsonElement vehiclesByTag(JsonObject req) {
        String tag = str(req, "Tag").trim();
        String location = str(req, "LocationId");
        return outAll(data.rows("vehicles", v -> str(v, "vehicle_tagnum").equalsIgnoreCase(tag)
                && (location.isEmpty() || location.equals("0") || str(v, "location_id").equals(location))));
    }

    private JsonElement vehicleById(JsonElement body) {
        String id = body.isJsonPrimitive() ? body.getAsString()
                : str(body.getAsJsonObject(), "vehicleId").isEmpty() ? str(body.getAsJsonObject(), "aiVehicleId")
                : str(body.getAsJsonObject(), "vehicleId");
        return outAll(data.rows("vehicles", v -> str(v, "vehicle_id").equals(id.trim())));
    }

    private JsonElement account(JsonObject req) {
        String number = str(req, "AccountNumber");
        JsonObject parker = data.find("monthlyParkers", "accountNumber", number);
        if (parker == null) {
            return o("zAccountNumber", new JsonArray());
        }
        JsonArray vehicles = new JsonArray();
        for (JsonObject v : data.rows("vehicles", v -> str(v, "mp_accountnumber").equals(number))) {
            vehicles.add(o("accountID", integer(parker, "mP_Id"), "firstName", str(parker, "firstName"),
                    "lastName", str(parker, "lastName"),
                    "make", name("vehicleMake", "vehiclemake_id", str(v, "vehiclemake_id"), "vehiclemake_name"),
                    "color", name("vehicleColor", "vehiclecolor_id", str(v, "vehiclecolor_id"), "vehiclecolor_name"),
                    "type", name("vehicleType", "vehicletype_id", str(v, "vehicletype_id"), "vehicletype_name"),
                    "tag", str(v, "vehicle_tagnum"), "state", "", "vehicleID", integer(v, "vehicle_id"),
                    "vehiclemake_id", str(v, "vehiclemake_id"), "vehiclecolor_id", str(v, "vehiclecolor_id"),
                    "vehicletype_id", str(v, "vehicletype_id"), "vehicle_id", integer(v, "vehicle_id"),
                    "location_id", integer(v, "location_id"), "customer_id", str(v, "customer_id"),
                    "vehicle_active", str(v, "vehicle_active"), "unknownStatus", 0, "vehicleIdentification", "",
                    "error", "", "criticalError", ""));
        }
        return o("zAccountNumber", arr(o("mpid", str(parker, "mP_Id"))), "zQuickVehicles", vehicles);
    }

    private JsonElement prePayType(JsonObject req) {
        JsonObject t = ticket(str(req, "xid"));
        return o("GetPrePayTypeResult", t == null ? "" : history(t, "_payments").size() > 0 && open(t) ? "PrePaid" : "None");
    }

    private JsonElement reprintConditions(JsonElement body) {
        JsonObject req = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        JsonObject zQuick = get(req, "zQuick").isJsonObject() ? get(req, "zQuick").getAsJsonObject() : new JsonObject();
        JsonObject t = ticket(str(zQuick, "xactionid"));
        if (t != null) {
            req.add("zQuick", quick(t));
        }
        return req;
    }

    // ---------------------------------------------------------------- images and logs

    private JsonElement saveImage(JsonObject req) {
        JsonObject h = get(req, "headers").getAsJsonObject();
        if (str(req, "file").isEmpty()) {
            throw new Fault(400, "No image sent");
        }
        return o("imageId", storeImage(str(h, "asXactionID"), str(h, "asFileName"), str(h, "asPictureTime"),
                str(h, "aiPictureNumber"), str(h, "aiLaneActivityKey"), str(h, "aiZipUserId"),
                Base64.getDecoder().decode(str(req, "file"))));
    }

    private JsonElement saveImageBase64(JsonElement body) {
        JsonObject req = body.isJsonObject() ? body.getAsJsonObject()
                : com.google.gson.JsonParser.parseString(body.getAsString()).getAsJsonObject();
        return o("imageId", storeImage(str(req, "asXactionID"), str(req, "asFileName"), str(req, "asPictureTime"),
                str(req, "aiPictureNumber"), str(req, "aiLaneActivityKey"), str(req, "aiZipUserId"),
                Base64.getMimeDecoder().decode(str(req, "abImageStream"))));
    }

    private String storeImage(String ticket, String file, String time, String number, String laneKey, String user, byte[] bytes) {
        String id = String.valueOf(data.next("nextImageId"));
        String url = "/images/" + id + ".jpg";
        data.files.put(url, bytes);
        url = "https://" + server.hostPort() + url;
        data.add("images", o("imageId", id, "xactionId", ticket, "fileName", file, "pictureTime", time,
                "pictureNumber", number, "laneActivityKey", laneKey, "zipUserId", user, "size", bytes.length, "imageURL", url));
        return id;
    }

    private JsonElement saveLog(JsonObject req) {
        JsonObject h = get(req, "headers").getAsJsonObject();
        if (str(req, "file").isEmpty()) {
            return o("success", 0);
        }
        String path = "/logs/" + data.next("nextLogId") + ".log";
        data.files.put(path, Base64.getDecoder().decode(str(req, "file")));
        data.add("unitermLogs", o("machineId", str(h, "machine_id"), "userId", str(h, "user_id"),
                "fileName", str(req, "fileName"), "path", path, "received", now(ISO)));
        return o("success", 1);
    }

    // ---------------------------------------------------------------- Flash Vision

    private static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static long parseUtc(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private JsonElement fvSearch(JsonObject req) {
        String query = str(req, "Query").trim().toLowerCase(Locale.ROOT);
        String eventId = str(req, "EventId");
        int take = integer(req, "Take") > 0 ? integer(req, "Take") : 25;
        JsonArray list = new JsonArray();
        data.rows("reservations", r -> eventIs(r, eventId) && !flag(r, "_void")
                && (str(r, "res_id") + " " + str(r, "vehicle_tagnum") + " " + str(r, "firstName") + " " + str(r, "lastName"))
                .toLowerCase(Locale.ROOT).contains(query))
                .stream().limit(take).forEach(r -> list.add(o("reservationId", str(r, "res_id"),
                        "name", (str(r, "firstName") + " " + str(r, "lastName")).trim(), "plate", str(r, "vehicle_tagnum"),
                        "firstName", str(r, "firstName"), "lastName", str(r, "lastName"))));
        return o("success", true, "errorMsg", "", "reservations", list);
    }

    private JsonElement fvSave(JsonObject req) {
        JsonObject row = null;
        for (JsonObject s : data.rows("fvStatuses")) {
            if (str(s, "EventId").equals(str(req, "EventId")) && str(s, "LaneId").equals(str(req, "LaneId"))
                    && str(s, "EncounterId").equals(str(req, "EncounterId"))) {
                row = s;
            }
        }
        if (row == null) {
            row = data.add("fvStatuses", new JsonObject());
        }
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        long time = System.currentTimeMillis();
        row.addProperty("UpdatedAt", utc(time));
        row.addProperty("_changed", time);
        return o("success", true, "errorMsg", "", "serverTimeUtc", utc(time));
    }

    private JsonElement fvStatuses(JsonObject req) {
        long after = parseUtc(str(req, "UpdatedAfter"));
        int laneId = integer(req, "LaneId");
        List<JsonObject> rows = data.rows("fvStatuses", s -> str(s, "EventId").equals(str(req, "EventId"))
                && (laneId <= 0 || integer(s, "LaneId") == laneId) && s.get("_changed").getAsLong() > after);
        return o("success", true, "errorMsg", "", "serverTimeUtc", utc(System.currentTimeMillis()), "statuses", outAll(rows));
    }

    // ---------------------------------------------------------------- digital receipts

    private JsonElement digitalReceipt(JsonObject req) {
        String id = str(req, "uniqueIdentifier").isEmpty() ? UUID.randomUUID().toString() : str(req, "uniqueIdentifier");
        String path = "resources/" + id + ".html";
        StringBuilder html = new StringBuilder("<html><body><h3>").append(escape(str(req, "facilityName")))
                .append("</h3><pre>").append(escape(str(req, "ReceiptText"))).append("</pre>");
        for (String barcode : new String[]{str(req, "barcode1"), str(req, "barcode2")}) {
            if (barcode.startsWith("data:image/")) {
                html.append("<img src=\"").append(barcode).append("\"/>");
            }
        }
        data.files.put("/" + path, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        data.add("digitalReceipts", o("uniqueIdentifier", id, "facilityName", str(req, "facilityName"), "path", "/" + path));
        return o("success", true, "data", path);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- JSON building

    static JsonObject o(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object v = keysAndValues[i + 1];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else if (v != null) {
                o.addProperty(key, v.toString());
            }
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonArray strings(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(s);
        }
        return a;
    }
}
