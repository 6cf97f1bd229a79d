// Stand-in for the measurement library's in-process service stub.
package app.core;

public class ServiceStub {
    public final UploadController controller;

    public ServiceStub(UploadController controller) {
        this.controller = controller;
    }
}
