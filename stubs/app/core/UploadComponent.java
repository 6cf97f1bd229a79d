// Stand-in for the measurement library's upload component: counts itself on the controller when initialised.
package app.core;

public class UploadComponent extends Component {
    public final UploadController controller;

    public UploadComponent(UploadController controller) {
        super(controller.runtime);
        this.controller = controller;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.initializedComponents++;
    }
}
