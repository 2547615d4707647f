/*
 * Groups the lists returned at login: app version and version date, facilities, quick-menu
 * settings, machines, roles, users, events and stubs. Each list is null until something sets it.
 */
package com.valvator.androidmpos.model.response.login;

import com.valvator.androidmpos.model.response.syncupdate.Event;

import java.util.List;

public class LoginResponse {

    /**
     * version and androidVersion have getters only; no method here assigns them.
     */
    private List<Version> version;
    private List<VersionDate> androidVersion;

    private List<Facility> facility;
    private List<QuickMenu> quickMenu;
    private List<Machine> machine;
    private List<ZipRole> zipRole;
    /**
     * With no import for ZipUser, this resolves to the login package's ZipUser (int id, allowed
     * lots), not the hhdataload one with the same simple name.
     */
    private List<ZipUser> zipUser;
    /**
     * Event comes from the syncupdate package, so login and sync updates share one event type.
     */
    private List<Event> events;
    private List<Stub> stub;

    public List<Facility> getFacility() {
        return facility;
    }

    public List<QuickMenu> getQuickMenu() {
        return quickMenu;
    }

    public void setQuickMenu(List<QuickMenu> quickMenu) {
        this.quickMenu = quickMenu;
    }

    public List<Machine> getMachine() {
        return machine;
    }

    public void setMachine(List<Machine> machine) {
        this.machine = machine;
    }

    public List<ZipRole> getZipRole() {
        return zipRole;
    }

    public void setZipRole(List<ZipRole> zipRole) {
        this.zipRole = zipRole;
    }

    public List<ZipUser> getZipUser() {
        return zipUser;
    }

    public void setZipUser(List<ZipUser> zipUser) {
        this.zipUser = zipUser;
    }

    public void setFacility(List<Facility> facility) {
        this.facility = facility;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<VersionDate> getAndroidVersion() {
        return androidVersion;
    }

    public List<Version> getVersion() {
        return version;
    }

    public List<Stub> getStub() {
        return stub;
    }

    public void setStub(List<Stub> stub) {
        this.stub = stub;
    }
}
