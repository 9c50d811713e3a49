// Crayon: light colours with dark strokes along edges; strength scales the strokes.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform vec2 singleStepOffset;
uniform float strength;

float lum(vec2 at) {
    return dot(texture2D(sTexture, at).rgb, vec3(0.299, 0.587, 0.114));
}

void main() {
    vec3 c = texture2D(sTexture, vTextureCoord).rgb;
    float dx = lum(vTextureCoord + vec2(singleStepOffset.x, 0.0)) - lum(vTextureCoord - vec2(singleStepOffset.x, 0.0));
    float dy = lum(vTextureCoord + vec2(0.0, singleStepOffset.y)) - lum(vTextureCoord - vec2(0.0, singleStepOffset.y));
    float edge = clamp(strength * length(vec2(dx, dy)), 0.0, 1.0);
    vec3 light = mix(c, vec3(1.0), 0.3);
    gl_FragColor = vec4(light * (1.0 - edge), 1.0);
}
