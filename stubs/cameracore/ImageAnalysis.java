// Stand-in for the camera library's image analysis use case.
package cameracore;

import java.util.concurrent.Executor;

import cameraimpl.ImageAnalysisConfig;
import tasks.ChainBuilder;

public final class ImageAnalysis {
    public final ImageAnalysisConfig config;
    public Executor executor;
    public ChainBuilder analyzer;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    public void setAnalyzer(Executor executor, ChainBuilder analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }
}
